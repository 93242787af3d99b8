/*
 * API 11 level of the DrawableCompat cluster: it jumps a drawable to its current state and wraps
 * drawables for tinting.
 */
package unnamed;

import android.support.v4.graphics.drawable.TintAwareDrawable;
import android.graphics.drawable.Drawable;

class DrawableCompatApi11 extends DrawableCompatBaseImpl {
   @Override
   public final void setDefaults(Drawable drawable) {
        drawable.jumpToCurrentState();
    }

    @Override
    public Drawable unwrap(Drawable drawable) {
        // Tint-aware drawables already take tints, so they come back as they are.
        if (drawable instanceof TintAwareDrawable) {
            return drawable;
        } else {
            return new DrawableWrapperApi11(drawable);
        }
    }
}
