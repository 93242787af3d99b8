// Stand-in for AmazingListView's com.foound.widget.AmazingListView (library not served): a ListView
// that draws a pinned section header over its top, filled in by its AmazingAdapter.
package com.foound.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

public class AmazingListView extends ListView {
    private android.view.View headerView;
    private boolean headerVisible;
    private AmazingAdapter adapter;

    public AmazingListView(Context context) {
        super(context);
    }

    public AmazingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AmazingListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPinnedHeaderView(android.view.View view) {
        headerView = view;
        requestLayout();
    }

    /** The adapter must be an AmazingAdapter; it also follows the scrolling. */
    @Override
    public void setAdapter(ListAdapter adapter) {
        this.adapter = (AmazingAdapter) adapter;
        setOnScrollListener(this.adapter);
        super.setAdapter(adapter);
    }

    /** Places the pinned header for the first visible position. */
    public void configureHeaderView(int position) {
        if (headerView == null || adapter == null) {
            return;
        }
        int width = headerView.getMeasuredWidth();
        int height = headerView.getMeasuredHeight();
        switch (adapter.getPinnedHeaderState(position)) {
            case AmazingAdapter.PINNED_HEADER_VISIBLE:
                adapter.configurePinnedHeader(headerView, position, 255);
                headerView.layout(0, 0, width, height);
                headerVisible = true;
                break;
            case AmazingAdapter.PINNED_HEADER_PUSHED_UP:
                android.view.View first = getChildAt(0);
                int y = first != null && first.getBottom() < height ? first.getBottom() - height : 0;
                adapter.configurePinnedHeader(headerView, position, height > 0 ? 255 * (height + y) / height : 255);
                headerView.layout(0, y, width, height + y);
                headerVisible = true;
                break;
            default:
                headerVisible = false;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        configureHeaderView(getFirstVisiblePosition());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerVisible) {
            drawChild(canvas, headerView, getDrawingTime());
        }
    }
}
