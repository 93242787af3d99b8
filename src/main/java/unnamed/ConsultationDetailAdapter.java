/*
 * Binds a list of ConsultationItem objects to item_consultation_detail rows. getView inflates a
 * row once, lets ConsultationViewHolder cache the row's views in its tag, and reuses that holder
 * when the list passes back a recycled row. Each bound row's container gets a
 * ConsultationClickListener, which reaches this adapter's activity and context fields.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public final class ConsultationDetailAdapter extends BaseAdapter implements View.OnClickListener {
    private String logTag = "ConsultationDetailAdapter2";

    private LayoutInflater inflater;

    private List<ConsultationItem> items;

    Context context;

    Activity activity;

    public ConsultationDetailAdapter(Activity activity, Context context, List<ConsultationItem> items) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.items = items;
        this.activity = activity;
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    /**
     * Row ids are just positions, so an id does not follow an item that moves.
     */
    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        ConsultationViewHolder holder;
        // convertView is null only for a fresh row; a recycled row already carries the holder set
        // in ConsultationViewHolder's constructor.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_consultation_detail, null);
            holder = new ConsultationViewHolder(this, convertView);
        } else {
            holder = (ConsultationViewHolder) convertView.getTag();
        }

        ConsultationItem item = items.get(position);
        // A null entry leaves the row's texts, icon and click listener as the recycled row had
        // them.
        if (item != null) {
            holder.titleView.setText(item.title);

            holder.subtitleView.setText(item.subtitle);

            holder.timeView.setText(item.time);

            holder.iconView.setImageResource(item.iconResId);

            // The listener holds only the adapter, so a tap sends the same lookup whichever row
            // was tapped.
            holder.container.setOnClickListener(new ConsultationClickListener(this));
        }
        return convertView;
    }

    public final void onClick(View v) {
        switch (v.getId()) {
            default:
                break;

        }
    }
}
