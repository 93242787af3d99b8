/*
 * Adapter that lists DateEntry items in the reserve_item layout, keeping the four child views in a
 * ListItemHolder stored as the row's tag. Each row shows a descending number, the entry's date
 * formatted by DatePickerFragment.formatDate, its value text, and a selected or unselected icon.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.dialog.DatePickerFragment;

public final class DateAdapter extends BaseAdapter {
	private List<DateEntry> items;
    private Context context;
    private LayoutInflater inflater;
     
    public DateAdapter(Context context, List<DateEntry> items) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.items = items;
    }
 
    @Override
    public final int getCount() {
        return items.size();
    }
 
    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }
 
    @Override
    public final long getItemId(int position) {
        return position;
    }
 
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A new holder is built on every call, but for a recycled row it is replaced straight away
        // by the holder in the tag.
        ListItemHolder holder = new ListItemHolder(this);
        DateEntry item = null;
        
        if (convertView == null) {
            // With a null parent, the root's layout params from the XML are not applied, and the
            // list supplies its own.
            convertView = inflater.inflate(R.layout.reserve_item, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.reserve_item_title);
            holder.dateView = (TextView) convertView.findViewById(R.id.reserve_item_date);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.reserve_item_subtitle);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.reserve_item_icon);
            convertView.setTag(holder);
        } else {
        	holder = (ListItemHolder) convertView.getTag();
        }
        item = items.get(position);
        if (item != null) {
        	// Numbers count down from the list size: with 5 items, position 0 shows 5 and position
        	// 4 shows 1. Appending "" makes a String, so the CharSequence overload of setText is
        	// used instead of the resource-id one.
        	holder.subtitleView.setText(items.size() - position + "");
        	holder.dateView.setText(DatePickerFragment.formatDate(context, item.date));
        	holder.titleView.setText(item.value);
        	// Both branches set the image, so a recycled row never keeps the previous item's icon.
        	if (item.selected) {
        		holder.avatarView.setImageResource(R.drawable.date_selected);
        	} else {
        		holder.avatarView.setImageResource(R.drawable.date_unselect);
        	}
        }
         
        return convertView;
    }
}
