package unnamed;

import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;

/**
 * Routes layout direction calls and queries to DrawableCompat, overriding the
 * DrawableCompatApi11 versions.
 */
class DrawableCompatHelper
        extends DrawableCompatApi11 {
    @Override
    public boolean setLayoutDirection(Drawable drawable, int direction) {
        return DrawableCompat.setLayoutDirection(drawable, direction);
    }

    @Override
    public int getLayoutDirection(Drawable drawable) {
        int value = DrawableCompat.getLayoutDirection(drawable);
        // negative results are reported as 0
        return value < 0 ? 0 : value;
    }
}
