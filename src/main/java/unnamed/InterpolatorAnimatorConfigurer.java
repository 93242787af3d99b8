/*
 * AnimatorConfigurer that sets the same fixed interpolator on every animator passed to it, such as
 * the snap animator built by SnapScrollRunnable.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.animation.Interpolator;

public final class InterpolatorAnimatorConfigurer implements AnimatorConfigurer {

    private final Interpolator interpolator;

    public InterpolatorAnimatorConfigurer(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    @Override
    public void configure(ObjectAnimator animator) {
        animator.setInterpolator(interpolator);
    }
}
