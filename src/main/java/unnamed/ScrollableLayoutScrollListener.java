package unnamed;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

import vn.elvefen.gongyi_member.view.header_viewpager_utils.ScrollableLayout;

public final class ScrollableLayoutScrollListener extends BaseGestureListener
{

    final ScrollableLayout layout;

    /**
     * The touch slop. If a user's swipe is more than horizontal touch
     * slop, it's interpreted in a diagonal way and should be ignored.
     */
    private final int touchSlop;

    private ScrollableLayoutScrollListener(ScrollableLayout layout){
        this.layout = layout;
        touchSlop = ViewConfiguration.get(layout.getContext()).getScaledTouchSlop();
    }

    public ScrollableLayoutScrollListener(ScrollableLayout layout, byte marker){
        this(layout);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY)
    {
        boolean rr = false;

        // If there's a fair amount of horizontal movement, we won't intercept.
        final float absX = Math.abs(distanceX);
        // Scrolls that are mostly horizontal, or whose horizontal step exceeds touch slop, are
        // left to other handlers.
        if (absX > Math.abs(distanceY) || absX > touchSlop)
        {
            return false;
        }

        int y = layout.getScrollY();

        // distanceY is positive when the finger moves up, which increases scrollY. Adding 0.5
        // rounds positive steps.
        layout.scrollBy(0, (int) (distanceY + 0.5f));

        // Returns true only if scrollY actually changed, so a scroll already at a limit stays
        // unconsumed.
        if (y != layout.getScrollY())
        {
            rr = true;
        }

        return rr;
    }
}
