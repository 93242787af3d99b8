// Stand-in for AmazingListView's com.foound.widget.AmazingAdapter (library not served): an adapter
// of rows grouped in sections, whose first row of each section shows the section header and whose
// section title is pinned at the top of an AmazingListView.
package com.foound.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

public abstract class AmazingAdapter extends BaseAdapter implements SectionIndexer, AbsListView.OnScrollListener {
    public static final int PINNED_HEADER_GONE = 0;
    public static final int PINNED_HEADER_VISIBLE = 1;
    public static final int PINNED_HEADER_PUSHED_UP = 2;

    /** The row view for position, as getView would give it. */
    public abstract View getAmazingView(int position, View convertView, ViewGroup parent);

    /** Shows the title of position's section in the pinned header, with the given alpha (0-255). */
    public abstract void configurePinnedHeader(View header, int position, int alpha);

    /** Shows or hides the section header inside the row view of position. */
    protected abstract void bindSectionHeader(View view, int position, boolean displaySectionHeader);

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = getAmazingView(position, convertView, parent);
        bindSectionHeader(view, position, getPositionForSection(getSectionForPosition(position)) == position);
        return view;
    }

    /** PUSHED_UP while the next row starts another section, so the next header pushes this one out. */
    public int getPinnedHeaderState(int position) {
        if (position < 0 || getCount() == 0) {
            return PINNED_HEADER_GONE;
        }
        int next = getPositionForSection(getSectionForPosition(position) + 1);
        return next == position + 1 ? PINNED_HEADER_PUSHED_UP : PINNED_HEADER_VISIBLE;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (view instanceof AmazingListView) {
            ((AmazingListView) view).configureHeaderView(firstVisibleItem);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
