package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Holds the news title view, which is looked up once when the holder is created.
 */
public final class NewsViewHolder extends RecyclerViewHolder {

	final NewsAdapter adapter;
	public TextView titleView;
	
	public NewsViewHolder(NewsAdapter adapter, View view)
	{
		super(view);
		this.adapter = adapter;
		titleView = (TextView) view.findViewById(R.id.news_title);
	}
	
}
