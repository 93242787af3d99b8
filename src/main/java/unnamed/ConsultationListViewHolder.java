/*
 * Caches the icon, title, count and body views of one consultation row so binding does not repeat
 * the lookups. It also keeps the owning adapter so the row's click listener can reach it.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import vn.elvefen.gongyi_member.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ConsultationListViewHolder extends RecyclerView.ViewHolder {

	final ConsultationAdapter adapter;
	public ImageView imageView;
	public TextView titleView, bodyView;
	TextView countView;
	
	public ConsultationListViewHolder(ConsultationAdapter adapter, View view)
	{
		super(view);
		this.adapter = adapter;
		imageView = (ImageView) view.findViewById(R.id.image);
		titleView = (TextView) view.findViewById(R.id.consultation_title);
		countView = (TextView) view.findViewById(R.id.comment_count);
		bodyView = (TextView) view.findViewById(R.id.consultation_body);
		// The listener is set once per holder, so it stays with the holder through recycling.
		view.setOnClickListener(new ConsultationOpenClickListener(this, adapter));
	}
	
}
