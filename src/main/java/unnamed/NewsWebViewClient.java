/*
 * WebViewClient for NewsActivity whose URL-loading hook defers to the default WebViewClient
 * behaviour. The public constructor ignores its byte argument and forwards to the private one.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import vn.elvefen.gongyi_member.activity.NewsActivity;

public final class NewsWebViewClient extends WebViewClient {
	final NewsActivity activity;
	
	private NewsWebViewClient(NewsActivity activity) {
		super();
		this.activity = activity;
	}

	public NewsWebViewClient(NewsActivity activity, byte b) {
		this(activity);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		return super.shouldOverrideUrlLoading(view, url);
	}
}
