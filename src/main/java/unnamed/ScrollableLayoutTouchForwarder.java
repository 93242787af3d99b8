/*
 * TouchEventDispatcher that passes each event to ScrollableLayout.dispatchSuperTouchEvent for the
 * wrapped layout, so TouchActionDispatcher can deliver rewritten events there.
 */
package unnamed;

import android.view.MotionEvent;

import vn.elvefen.gongyi_member.view.header_viewpager_utils.ScrollableLayout;

public final class ScrollableLayoutTouchForwarder implements TouchEventDispatcher {
    final ScrollableLayout layout;

    public ScrollableLayoutTouchForwarder(ScrollableLayout layout) {
        this.layout = layout;
    }

    @Override
    public void dispatchTouchEvent(MotionEvent ev) {
        ScrollableLayout.dispatchSuperTouchEvent(layout, ev);
    }
}
