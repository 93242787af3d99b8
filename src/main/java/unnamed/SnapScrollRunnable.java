/*
 * Snaps a ScrollableLayout to the position its SnapPolicy chooses, using an ObjectAnimator on the
 * layout's scroll Y property. It resets the scroll state first. It does nothing during a fling or
 * another snap animation, or when the layout already rests at 0 or at its maximum.
 */
package unnamed;

import android.animation.ObjectAnimator;

import vn.elvefen.gongyi_member.view.header_viewpager_utils.ScrollableLayout;

/**
 * The Class SnapScrollRunnable.
 */
public final class SnapScrollRunnable implements Runnable {

    final ScrollableLayout layout;

    public SnapScrollRunnable(ScrollableLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        ScrollableLayout.resetScrollState(layout);
        if (ScrollableLayout.isFlinging(layout) || ScrollableLayout.isAnimating(layout)) {
            return;
        }

        // Nothing to snap when already at either end.
        final int currentY = layout.getScrollY();
        if (currentY == 0 || currentY == ScrollableLayout.getMaxScrollY(layout)) {
            return;
        }

        // A snap policy must be set on the layout. With DefaultSnapPolicy and max 400, position
        // 150 snaps to 0 and 250 snaps to 400.
        final int snapPosition = ScrollableLayout.getSnapPolicy(layout).snapPosition(currentY, ScrollableLayout.getMaxScrollY(layout));
        if (currentY != snapPosition) {
            ScrollableLayout.setAnimator(layout, ObjectAnimator.ofInt(
                    layout,
                    ScrollableLayout.getScrollYProperty(layout),
                    currentY, snapPosition));

            // Use the provided duration, or a default one.
            final long duration =
                    ScrollableLayout.getSnapDurationProvider(layout) != null
                            ? ScrollableLayout.getSnapDurationProvider(layout).getDuration() : 200L;

            ScrollableLayout.getAnimator(layout).setDuration(duration);
            // This listener sets the animating flag on start and clears it on end or cancel, so a
            // later run waits for this animation to finish.
            ScrollableLayout.getAnimator(layout).addListener(new ScrollAnimationListener(layout, (byte) 0));

            // The configurer runs last, so it can change the duration or interpolator set above
            // before the animation starts.
            if (ScrollableLayout.getAnimatorConfigurer(layout) != null) {
                ScrollableLayout.getAnimatorConfigurer(layout).configure(ScrollableLayout.getAnimator(layout));
            }

            ScrollableLayout.getAnimator(layout).start();
        }
    }
}
