/*
 * Renders a mixed list of HeaderItem and SelectableItem entries in one ListView. getItemViewType
 * sorts each entry into type 0 for items or 1 for headers, and getView picks the layout and
 * binding from that type. The public items list must be set before the ListView asks for a count.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public final class SectionedAdapter extends BaseAdapter {

    private ListEntry getEntry(int index) {

        return this.items.get(index);
    }

    /**
     * Assigned directly by callers, so added entries or toggled flags show only after
     * notifyDataSetChanged.
     */
    public List<ListEntry> items;

    @Override
    public final int getCount() {

        return this.items.size();
    }
    @Override
    public final Object getItem(int position) {

        return this.getEntry(position);
    }
    @Override
    public final long getItemId(int position) {

        return position;
    }

    @Override
    public final int getViewTypeCount() {

        // Must cover every value getItemViewType returns (0 and 1), so that a ListView recycles
        // header views only into headers.
        return 2;
    }
    @Override
    public final int getItemViewType(int position) {

        // Any entry that is not a HeaderItem counts as type 0, and getView then casts it to
        // SelectableItem, so another ListEntry subclass would throw ClassCastException.
        return this.getEntry(position) instanceof HeaderItem ? 1 : 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        if (this.getItemViewType(position) == 0) { // data item

            if (convertView == null) { // inflate

                LayoutInflater inflator =
                    (LayoutInflater) parent.getContext()
                                           .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                // Passing the parent with attachToRoot false keeps the row's layout parameters and
                // leaves attaching the row to the ListView.
                convertView = inflator.inflate(R.layout.listitem_selectable, parent, false);
            }

            SelectableItem item = (SelectableItem) this.getEntry(position);
            TextView label = (TextView) convertView.findViewById(R.id.label);
            ImageView check = (ImageView) convertView.findViewById(R.id.check);
            label.setText(item.label);
            // Both images are set because a recycled row may still show the other state.
            if (item.checked)
                check.setImageResource(R.drawable.check);
            else
                check.setImageResource(R.drawable.uncheck);
        } else { // section header

            if (convertView == null) { // inflate

                LayoutInflater inflator =
                    (LayoutInflater) parent.getContext()
                                           .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                convertView = inflator.inflate(R.layout.listitem_header, parent, false);
            }

            HeaderItem item = (HeaderItem) this.getEntry(position);
            TextView label = (TextView) convertView.findViewById(R.id.header_label);
            label.setText(item.label);
        }

        return convertView;
    }
}
