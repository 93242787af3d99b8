package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Routes layout direction and opacity queries to DrawableHelperImpl, overriding the
 * DrawableStateWrapper versions.
 */
class DrawableCompatHelper
        extends DrawableStateWrapper {
    @Override
    public boolean setLayoutDirection(Drawable drawable, int direction) {
        return DrawableHelperImpl.setLayoutDirection(drawable, direction);
    }

    @Override
    public int getOpacity(Drawable drawable) {
        int value = DrawableHelperImpl.getOpacity(drawable);
        // negative results are reported as 0
        return value < 0 ? 0 : value;
    }
}
