/*
 * Keeps the ScrollableLayout's animating flag in step with a snap animation: set on start, cleared
 * on end or cancel. This lets SnapScrollRunnable avoid starting a second snap while one is
 * running.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import vn.elvefen.gongyi_member.view.header_viewpager_utils.ScrollableLayout;

/**
 * Completion callback for snap animations.
 */
public final class ScrollAnimationListener extends AnimatorListenerAdapter {

    final ScrollableLayout layout;

    private ScrollAnimationListener(ScrollableLayout layout) {
        this.layout = layout;
    }

    /**
     * The byte marker is ignored; this constructor only exposes the private one within the
     * package.
     */
    ScrollAnimationListener(ScrollableLayout layout, byte marker) {
        this(layout);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        ScrollableLayout.setAnimating(layout, false);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        ScrollableLayout.setAnimating(layout, false);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        ScrollableLayout.setAnimating(layout, true);
    }
}
