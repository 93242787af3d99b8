/*
 * Shows one news item in a WebView: onCreate reads a serialized NewsItem from the "newObject"
 * extra, uses its title as the screen title, and loads its link URL with zoom controls and
 * JavaScript enabled.
 */
package vn.elvefen.gongyi_member.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import unnamed.CloseNewsCallback;
import unnamed.NewsWebViewClient;
import unnamed.NewsItem;

import vn.elvefen.gongyi_member.R;

public class NewsActivity extends BaseActivityAbs {

	// Layout
	private WebView webView;

	private String newsTitle;
	private NewsItem newsObject;
	private String newsUrl = "";

	@Override
	protected final int getLayoutId() {
		return R.layout.activity_news;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent myIntent = getIntent();

		// The activity must be started with the "newObject" extra; otherwise reading title throws
		// NullPointerException.
		newsObject = (NewsItem) myIntent.getSerializableExtra("newObject");

		newsTitle = newsObject.title;
		newsUrl = newsObject.linkUrl;

		backAction = new CloseNewsCallback(this);

		setTitle(newsTitle);

		webView = (WebView) findViewById(R.id.webview_news);

		WebSettings webSettings = webView.getSettings();
		webSettings.setBuiltInZoomControls(true);
		webSettings.setJavaScriptEnabled(true);
		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		// Page loads inside this view are handled by NewsWebViewClient, which is given this
		// activity.
		webView.setWebViewClient(new NewsWebViewClient(this, (byte) 0));

		webView.loadUrl(newsUrl);
	}
}
