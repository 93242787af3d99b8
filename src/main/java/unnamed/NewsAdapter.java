/*
 * Shows NewsItem titles in a RecyclerView. Each bind attaches a fresh NewsClickListener holding
 * that position's item, so a click opens the news screen for the item currently shown, even after
 * the holder is recycled.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import vn.elvefen.gongyi_member.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private final String tag = "ListConsultationAdapter";
	public ArrayList<NewsItem> items = new ArrayList<NewsItem>();
	Context context;
	
	public NewsAdapter(Context context, ArrayList<NewsItem> items)
	{
		super();
		this.context = context;
		// The caller's list is kept by reference, so additions to it show only after a notify
		// call.
		this.items = items;
	}
	
	@Override
	public int getItemCount()
	{
		return items.size();
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parentViewgroup, int viewType)
	{
		View view = LayoutInflater.from(parentViewgroup.getContext()).inflate(R.layout.recycler_listitem_news, parentViewgroup, false);
		NewsViewHolder recyclerViewHolder = new NewsViewHolder(this, view);
		return recyclerViewHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int position)
	{
		NewsViewHolder newsRecyclerViewHolder = (NewsViewHolder) recyclerViewHolder;
		
		NewsItem item = items.get(position);
		
		// With a null item the holder keeps the previous title and listener, so a click opens the
		// earlier item.
		if (item != null)
		{
			newsRecyclerViewHolder.titleView.setText(item.title);
			newsRecyclerViewHolder.itemView.setOnClickListener(new NewsClickListener(this, item));
		}
	}
}
