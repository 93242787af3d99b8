package unnamed;

import android.animation.ObjectAnimator;

/**
 * {@link AnimatorConfigurer} is a callback interface used to modify animators before they start
 * on a ScrollableLayout.
 */
public interface AnimatorConfigurer {

    /**
     * Modifies the given {@link ObjectAnimator} in any way deemed appropriate.
     *
     * @param animator The animator to modify.
     */
    void configure(ObjectAnimator animator);
}
