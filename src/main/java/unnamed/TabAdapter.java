/*
 * Feeds a list from the tab views held in a ScrollingTabContainerView. The count and items are
 * read from the children of the container's b, and each child is cast to TabView to get its tab.
 * getView builds a new TabView with no background for an empty slot. For a recycled view it
 * rebinds the tab and calls update().
 */
package unnamed;

import android.support.v7.widget.ScrollingTabContainerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

public final class TabAdapter extends BaseAdapter {
    final ScrollingTabContainerView tabContainer;

    public TabAdapter(ScrollingTabContainerView container) {
        this.tabContainer = container;
    }

    @Override
    public int getCount() {
        return this.tabContainer.b.getChildCount();
    }

    @Override
    public Object getItem(int position) {
        // Throws ClassCastException if a child of b is not a TabView.
        return ((TabView) this.tabContainer.b.getChildAt(position)).tab;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids change when tabs are reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            TabView tabView = new TabView(this.tabContainer, this.tabContainer.getContext(), (TabInfo) getItem(position));
            convertView = tabView;
            tabView.setBackgroundDrawable(null);
            // Rows fill the list width. The height comes from the container's e.
            tabView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, this.tabContainer.e));
        } else {
            TabView tabView = (TabView) convertView;
            tabView.tab = (TabInfo) getItem(position);
            // The recycled view must be a TabView; update() redraws it for the newly bound tab.
            tabView.update();
        }
        return convertView;
    }
}
