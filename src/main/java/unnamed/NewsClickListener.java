/*
 * Opens NewsActivity for one news item, passing the item as the "newObject" extra, which requires
 * NewsItem to be Serializable or Parcelable.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import vn.elvefen.gongyi_member.activity.NewsActivity;

final class NewsClickListener implements View.OnClickListener
{
	final NewsAdapter adapter;
	final NewsItem item;
	
	NewsClickListener(NewsAdapter adapter, NewsItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(adapter.context, NewsActivity.class);
		intent.putExtra("newObject", item);
		adapter.context.startActivity(intent);
	}
}
