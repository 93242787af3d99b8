/*
 * Binds a list of SerializableMarker items to a RecyclerView, one consultation row per item.
 * onCreateViewHolder inflates a row and wraps it in a ConsultationListViewHolder, which also
 * attaches the row's click listener, and onBindViewHolder then fills that holder. Every non-null
 * item gets the same icon, date, body text and count from static fields, so the items decide only
 * how many rows appear.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import vn.elvefen.gongyi_member.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class ConsultationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private final String tag = "ListConsultationAdapter";
	public ArrayList<SerializableMarker> items = new ArrayList<SerializableMarker>();
	Context context;
	private static String sampleDate = "2015/10/10 13:23:15";
	private static String sampleText = "Recently often loss of appetite, endocrine\ndisorders, insomnia, time is not on the toilet properly.";
	/**
	 * Static, so a change through updateSampleCount reaches the rows of every ConsultationAdapter
	 * instance, not only the one it was called on.
	 */
	private static int sampleCount = 3;
	
	public ConsultationAdapter(Context context, ArrayList<SerializableMarker> items)
	{
		super();
		this.context = context;
		// Replaces the initial empty list and keeps the caller's list by reference, so later
		// changes to it show only after a notify call.
		this.items = items;
	}
	
	@Override
	public int getItemCount()
	{
		return items.size();
	}
	
	/**
	 * Sets the count shown on every row and redraws the rows.
	 */
	public void updateSampleCount(int count)
	{
		sampleCount = count;
		notifyDataSetChanged();
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parentViewgroup, int viewType)
	{
		View view = LayoutInflater.from(parentViewgroup.getContext()).inflate(R.layout.recycler_listitem_consultation, parentViewgroup, false);
		ConsultationListViewHolder recyclerViewHolder = new ConsultationListViewHolder(this, view);
		return recyclerViewHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int position)
	{
		ConsultationListViewHolder consultationRecyclerViewHolder = (ConsultationListViewHolder) recyclerViewHolder;
		
		SerializableMarker item = items.get(position);
		
		// A null entry leaves the recycled holder showing whatever it was last bound to.
		if (item != null)
		{
			consultationRecyclerViewHolder.imageView.setImageResource(R.drawable.speech);
			consultationRecyclerViewHolder.titleView.setText(sampleDate);
			consultationRecyclerViewHolder.countView.setText(String.valueOf(sampleCount));
			consultationRecyclerViewHolder.bodyView.setText(sampleText);
		}
	}
}
