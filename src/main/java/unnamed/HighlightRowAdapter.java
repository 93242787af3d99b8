/*
 * Serves a list of HerbSuggestion rows to a ListView. getView inflates a row only when no recycled
 * view is offered, stores the looked-up views in a HighlightViewHolder tag and reuses that holder
 * on later calls. Positions double as item ids.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Shows HerbSuggestion rows with title, subtitle and date. Paid rows get green time and
 * status text, the others gray.
 */
public final class HighlightRowAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<HerbSuggestion> rows;
	
	public HighlightRowAdapter(Context context, List<HerbSuggestion> rows)
	{
		super();
		
		inflater = (LayoutInflater) context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		
		this.context = context;
		this.rows = rows;
	}
	
	public int getCount()
	{
		return this.rows.size();
	}
	
	public Object getItem(int pos)
	{
		return this.rows.get(pos);
	}
	
	public long getItemId(int pos)
	{
		return pos;
	}
	
	public View getView(int pos, View convertView, ViewGroup parent)
	{
		// A fresh holder is built on every call but is kept only when a new view is inflated; for
		// a recycled view the tag replaces it.
		HighlightViewHolder viewHolder = new HighlightViewHolder(this);
		
		if (convertView == null)
		{
			// Inflated with a null parent, so the layout attributes on the row's root are not
			// applied.
			convertView = inflater.inflate(R.layout.listitem_highlight, null);
			
			viewHolder.titleView = ((TextView) convertView.findViewById(R.id.title));
			viewHolder.subtitleView = ((TextView) convertView.findViewById(R.id.subtitle));
			viewHolder.timeView = ((TextView) convertView.findViewById(R.id.time));
			viewHolder.statusView = ((TextView) convertView.findViewById(R.id.status));
			
			convertView.setTag(viewHolder);
		}
		else
			viewHolder = (HighlightViewHolder) convertView.getTag();
		
		HerbSuggestion herbInfo = rows.get(pos);
		// A null row keeps the texts and colors of whatever row the recycled view showed before.
		if (herbInfo != null)
		{
			viewHolder.titleView.setText(herbInfo.title);
			viewHolder.subtitleView.setText(herbInfo.subtitle);
			viewHolder.timeView.setText(herbInfo.date);
			
			// Both colors are set in each branch because a recycled view may still carry the other
			// kind of row's color.
			if (herbInfo.payed) // highlight row
			{
				viewHolder.timeView.setTextColor(context.getResources().getColor(R.color.highlight_green));
				viewHolder.statusView.setTextColor(context.getResources().getColor(R.color.highlight_green));
			}
			else // not highlight row
			{
				viewHolder.timeView.setTextColor(context.getResources().getColor(R.color.highlight_gray));
				viewHolder.statusView.setTextColor(context.getResources().getColor(R.color.highlight_gray));
			}
		}
		
		return convertView;
	}

	
}
