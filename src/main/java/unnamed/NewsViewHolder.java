/*
 * Looks up a news row's title view once when the holder is created, so each bind in NewsAdapter
 * only sets its text.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import vn.elvefen.gongyi_member.R;
import android.view.View;
import android.widget.TextView;

public final class NewsViewHolder extends RecyclerView.ViewHolder {

	final NewsAdapter adapter;
	public TextView titleView;
	
	public NewsViewHolder(NewsAdapter adapter, View view)
	{
		super(view);
		this.adapter = adapter;
		titleView = (TextView) view.findViewById(R.id.news_title);
	}
	
}
