/*
 * Frame-by-frame driver for the layout's FlingScroller. Each run advances the scroller, records
 * whether a fling is active, scrolls the layout to the scroller's position and reposts itself
 * until the scroller finishes.
 */
package unnamed;

import vn.elvefen.gongyi_member.view.header_viewpager_utils.ScrollableLayout;

public final class SmoothScrollRunnable implements Runnable {

    final ScrollableLayout layout;

    public SmoothScrollRunnable(ScrollableLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        /**
         * If the scroller is not finished, it needs to be updated from this method.
         */
        boolean next = ScrollableLayout.getScroller(layout).computeScrollOffset();
        // The flinging flag is updated on every run, so SnapScrollRunnable skips snapping while a
        // fling is under way.
        ScrollableLayout.setFlinging(layout, next);

        if (next) {

            /**
             * Remaining distance to the scroller's current position.
             */
            final int newDelta = ScrollableLayout.getScroller(layout).currY - layout.getScrollY();

            if (newDelta != 0) {

                layout.scrollBy(0, newDelta);
            } else if (ScrollableLayout.getFlingListener(layout) != null && ScrollableLayout.getFlingOverflow(layout) > 0) {
                final long t = System.currentTimeMillis();
                // Once the scroll stops moving while the scroller still runs, the recorded
                // overflow is reported once and then cleared so it is not sent again.
                ScrollableLayout.getFlingListener(layout).onPageSelected(ScrollableLayout.getFlingOverflow(layout));

                ScrollableLayout.setFlingOverflow(layout, 0);
            }

            layout.post(this);
        }
    }
}
