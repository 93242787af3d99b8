/*
 * Turns a vertical fling on a ScrollableLayout into a scroll. It runs the layout's FlingScroller
 * to predict where the fling stops, may redirect that end to a snap position, and records how far
 * the fling would have travelled past the maximum scroll. It then passes the end position to
 * flingTo. When a fling listener is set, a first unbounded fling measures that overflow and its
 * duration.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import vn.elvefen.gongyi_member.view.header_viewpager_utils.ScrollableLayout;

/**
 * The Class ScrollableLayoutFlingListener.
 *
 */
public final class ScrollableLayoutFlingListener extends BaseGestureListener {

    final ScrollableLayout layout;
    /**
     * The Drag threshold.
     */
    private final int dragThreshold;

    /**
     * The Min fling velocity.
     */
    private final float minFlingVelocity;

    /**
     * Instantiates a new fling listener.
     *
     * @param context the context
     */
    public ScrollableLayoutFlingListener(ScrollableLayout layout, Context context) {
        this.layout = layout;
        final float density = context.getResources().getDisplayMetrics().density;
        // 12 dp in pixels, rounded; density 2.0 gives 24. A predicted end closer than this to the
        // start counts as no movement.
        dragThreshold = (int) (12.0f * density + 0.5f);

        minFlingVelocity =
                ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        // Don't fling when the fling is too slow or horizontal.
        if (Math.abs(velocityY) < minFlingVelocity ||
                Math.abs(velocityX) > Math.abs(velocityY)) {
            return false;
        }

        final int currentY = layout.getScrollY();

        // Only fling from within the scroll range.
        if (currentY < 0 || currentY > ScrollableLayout.getMaxScrollY(layout)) {
            return false;
        }

        int scrollY;
        int duration = 0;
        if (ScrollableLayout.getFlingListener(layout) != null) {

            // This unbounded fling is used only to learn the natural end and duration, and is
            // aborted before the real fling.
            ScrollableLayout.getScroller(layout).fling(currentY, 0, -(int) (velocityY + 0.5f), Integer.MAX_VALUE);

            scrollY = ScrollableLayout.getScroller(layout).finalY;
            duration = ScrollableLayout.getScroller(layout).computeFlingDuration(velocityY);

            ScrollableLayout.getScroller(layout).abortAnimation();
        } else {
            scrollY = 0;
        }

        // Real fling, clamped to the layout's maximum scroll.
        ScrollableLayout.getScroller(layout).fling(currentY, 0, -(int) (velocityY + 0.5f), ScrollableLayout.getMaxScrollY(layout));

        if (ScrollableLayout.getScroller(layout).computeScrollOffset()) {
            int finalY = ScrollableLayout.getScroller(layout).finalY;

            // Check if we have basically not moved.
            if (Math.abs(currentY - finalY) < dragThreshold) {
                ScrollableLayout.getScroller(layout).abortAnimation();
                return false;
            }

            // With a snap policy, the end becomes the policy's target for the direction; a
            // negative distance means moving toward 0. The scroller's end and delta are rewritten
            // and it is marked unfinished so it keeps running.
            if (finalY != currentY && ScrollableLayout.getSnapPolicy(layout) != null) {
                final boolean top = (finalY - currentY) < 0;
                finalY = ScrollableLayout.getSnapPolicy(layout).snapPosition(top, ScrollableLayout.getMaxScrollY(layout));

                final FlingScroller s = ScrollableLayout.getScroller(layout);
                s.finalY = finalY;
                s.deltaY = s.finalY - s.startY;

                s.finished = false;
            }

            // Distance the fling would have travelled beyond the maximum scroll.
            final int minimumExtent = scrollY > 0 ? scrollY > ScrollableLayout.getMaxScrollY(layout) ? scrollY -
                    ScrollableLayout.getMaxScrollY(layout) : 0 : 0;
            // For example, max scroll 500 and an unbounded end of 800 give an overflow of 300. An
            // end at or below 500, or no fling listener (scrollY 0), gives 0.
            ScrollableLayout.setFlingOverflow(layout, minimumExtent);
            // Start time and duration are stored only when there is overflow to report later.
            if (ScrollableLayout.getFlingOverflow(layout) > 0) {
                ScrollableLayout.setFlingStartTime(layout, System.currentTimeMillis());
                ScrollableLayout.setFlingDuration(layout, duration);
            }

            final int result = layout.flingTo(finalY);
            // The fling is consumed only when the target differs from the start and flingTo
            // returned a non-negative result.
            return (finalY != currentY && result >= 0);

        } else {
            ScrollableLayout.setFlingOverflow(layout, 0);
        }
        return false;
    }
}
