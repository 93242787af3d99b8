/*
 * Drawable helper that calls the platform Drawable methods directly instead of going through
 * DrawableCompat.
 */
package unnamed;

import android.graphics.drawable.Drawable;

class DrawableCompatApi21
        extends DrawableCompatHelper {
    @Override
    public final boolean canApplyTheme(Drawable drawable) {
        return drawable.canApplyTheme();
    }

    @Override
    public int getLayoutDirection(Drawable drawable) {
        // Returns the raw value, without the mapping of negative values to 0 that
        // DrawableCompatHelper applies.
        return drawable.getLayoutDirection();
    }

    @Override
    public final void setAutoMirrored(Drawable drawable, boolean mirrored) {
        drawable.setAutoMirrored(mirrored);
    }

    @Override
    public Drawable unwrap(Drawable drawable) {
        // Wraps the drawable unless it already is a WrappedDrawable, so repeated calls do not nest
        // wrappers.
        if (!(drawable instanceof WrappedDrawable)) {
            drawable = new WrappedDrawable(drawable);
        }
        return drawable;
    }
}
