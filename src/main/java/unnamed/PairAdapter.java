/*
 * Lists HealthExamItem entries as name and value pairs in a ListView using the view-holder
 * pattern. A row is inflated only when no recycled view is offered, and its two text views are
 * stored in a PairViewHolder tag that later calls reuse.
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

public final class PairAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	private List<HealthExamItem> rows;
	
	public PairAdapter(Context context, List<HealthExamItem> rows)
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
		// This holder is discarded when a recycled view is passed, because that view's tag already
		// holds the holder built with it.
		PairViewHolder viewHolder = new PairViewHolder(this);
		
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.listitem_pair, null);
			
			viewHolder.nameView = ((TextView) convertView.findViewById(R.id.exam_name));
			viewHolder.valueView = ((TextView) convertView.findViewById(R.id.exam_value));
			
			convertView.setTag(viewHolder);
		}
		else
			viewHolder = (PairViewHolder) convertView.getTag();
		
		HealthExamItem examItem = rows.get(pos);
		// A null entry leaves the recycled row's previous name and value in place.
		if (examItem != null)
		{
			viewHolder.nameView.setText(examItem.name);
			viewHolder.valueView.setText(examItem.value);
		}
		
		return convertView;
	}

	
}
