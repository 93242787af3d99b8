/*
 * After each global layout pass, sets the layout's maximum scroll to the watched view's measured
 * height, so the scroll range follows that view's size.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import vn.elvefen.gongyi_member.view.header_viewpager_utils.ScrollableLayout;

public final class ScrollableLayoutGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ScrollableLayout layout;
    final View view;

    public ScrollableLayoutGlobalLayoutListener(ScrollableLayout layout, View view) {
        this.layout = layout;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        ScrollableLayout.setMaxScrollY(layout, view.getMeasuredHeight());
    }
}
