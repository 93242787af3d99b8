/*
 * Lists CreditEntry records in item_schedule rows that show a formatted date, a title and a detail
 * text. getView inflates a row only when the list offers none to reuse and stores a
 * ScheduleViewHolder with the three views in the row's tag. For recycled rows it reads that holder
 * back before binding the entry at that position.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import vn.elvefen.gongyi_member.dialog.DatePickerFragment;

public final class ScheduleAdapter extends BaseAdapter {
    Context context;

    ArrayList<CreditEntry> items;

    LayoutInflater inflater;

    public ScheduleAdapter(Context context, ArrayList<CreditEntry> items) {
        this.context = context;
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    public final long getItemId(int position) {
        // Ids are positions, so an id does not follow an entry that moves.
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        ScheduleViewHolder holder = new ScheduleViewHolder(this);
        // The holder created above is filled only for a fresh row; for a recycled row it is
        // replaced by the tagged one.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_schedule, null);
            holder.dateView = (TextView) convertView.findViewById(R.id.lcs_ngay);
            holder.titleView = (TextView) convertView.findViewById(R.id.lcs_tiua_de);
            holder.detailView = (TextView) convertView.findViewById(R.id.lcs_noi_dung);
            convertView.setTag(holder);
        } else {
            holder = (ScheduleViewHolder) convertView.getTag();
        }
        new StringBuilder(" date = ").append(items.get(position).date);
        // The raw date is rendered through DatePickerFragment.formatDate with the adapter's
        // context.
        holder.dateView.setText(DatePickerFragment.formatDate(context, items.get(position).date));
        holder.titleView.setText(items.get(position).title);
        holder.detailView.setText(items.get(position).detail);
        return convertView;
    }
}
