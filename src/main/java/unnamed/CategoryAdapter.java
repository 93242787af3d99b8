/*
 * Supplies an AdapterView with rows built from a list of MeasuredValue items. getView inflates the
 * category_item layout only when no recycled row is offered, and keeps the row's five child views
 * in a CategoryViewHolder stored as the row's tag. Each row holds two alternative sub-rows: the
 * highlight row is shown when the item has a value and the plain row otherwise. The shown sub-row
 * is styled by the item's numeric value, and the unit text is written to the count view for every
 * item.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import vn.elvefen.gongyi_member.R;

public final class CategoryAdapter extends BaseAdapter {
	private ArrayList<MeasuredValue> items;
    private Context context;
    
    public CategoryAdapter(Context context, ArrayList<MeasuredValue> items) {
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
        // The row id is the position itself, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public final View getView (int position, View convertView, ViewGroup parent) {
        MeasuredValue item = items.get(position);
        CategoryViewHolder holder;
        
        // A null convertView means there is no row to recycle, so a new one is inflated and its
        // children are looked up once; recycled rows reuse the holder from their tag.
        if (convertView == null) {
        	holder = new CategoryViewHolder((byte) 0);
        	// Passing parent with attachToRoot false applies the layout's own layout params
        	// without adding the row to parent, because the AdapterView attaches it.
        	convertView = LayoutInflater.from(context).inflate(R.layout.category_item, parent, false);
            holder.labelView = (TextView) convertView.findViewById(R.id.category_plain_label);
            holder.iconView = (TextView) convertView.findViewById(R.id.category_label);
            holder.highlightRow = (LinearLayout) convertView.findViewById(R.id.category_highlight_row);
            holder.plainRow = (LinearLayout) convertView.findViewById(R.id.category_plain_row);
            holder.detailView = (TextView) convertView.findViewById(R.id.category_count);
            convertView.setTag(holder);
        } else {
            holder = (CategoryViewHolder) convertView.getTag();
    	}
        
        // Each case resets the drawables as well as the text, because a recycled row may still
        // carry the drawables of the item it showed before.
        if (item.hasValue) {
        	// Value 11 shows bp on the left and arrow_small on the right, 12 shows only bs, and 0
        	// or any other value clears all four drawables.
        	switch (item.value) {
        	case 11:
        		holder.iconView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bp, 0, R.drawable.arrow_small, 0);
        		holder.iconView.setText(item.name);
        		break;
        	case 12:
        		holder.iconView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bs, 0, 0, 0);
        		holder.iconView.setText(item.name);
        		break;
        	case 0:
        	default:
        		holder.iconView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        		holder.iconView.setText(item.name);
        		break;
        	}
        	holder.highlightRow.setVisibility(View.VISIBLE);
        	holder.plainRow.setVisibility(View.GONE);
        } else {
        	// In the plain row, cases 11 and 12 use a bold typeface with 20px drawable padding.
        	// Case 11 uses white text on border_row_blue, and 12 and the default use black text on
        	// border_row.
        	switch (item.value) {
        	case 11:
        		holder.labelView.setBackgroundResource(R.drawable.border_row_blue);
        		holder.labelView.setText(item.name);
        		holder.labelView.setTextColor(Color.WHITE);
        		holder.labelView.setTypeface(null, Typeface.BOLD);
        		holder.labelView.setCompoundDrawablePadding(20);
        		holder.labelView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bp_dark, 0, 0, 0);
        		break;
        	case 12:
        		holder.labelView.setText(item.name);
        		holder.labelView.setTextColor(Color.BLACK);
        		holder.labelView.setTypeface(null, Typeface.BOLD);
        		holder.labelView.setCompoundDrawablePadding(20);
        		holder.labelView.setBackgroundResource(R.drawable.border_row);
        		holder.labelView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bs_dark, 0, 0, 0);
        		break;
        	case 0:
        	default:
        		holder.labelView.setBackgroundResource(R.drawable.border_row);
        		holder.labelView.setText(item.name);
        		holder.labelView.setTextColor(Color.BLACK);
        		// NORMAL must be restored here because a recycled row may have been made bold by
        		// case 11 or 12.
        		holder.labelView.setTypeface(null, Typeface.NORMAL);
        		holder.labelView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        		break;
        	}
        	holder.highlightRow.setVisibility(View.GONE);
        	holder.plainRow.setVisibility(View.VISIBLE);
        }
        
        holder.detailView.setText(item.unit);
        return convertView;
    }
}
