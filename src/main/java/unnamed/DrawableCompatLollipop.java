/*
 * Forwards each drawable operation straight to the framework Drawable method available from API
 * level 21, replacing the DrawableCompatApi21 versions. It keeps no state, so one instance can
 * serve any drawable.
 */
package unnamed;

import android.support.v4.graphics.drawable.TintAwareDrawable;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import org.xmlpull.v1.XmlPullParser;

/**
 * Processor utility for applying changes on drawable  applicable for lollipop and newer devices.
 *
 */
class DrawableCompatLollipop extends DrawableCompatApi21 {

    /**
     * Moves the origin of touch feedback to (x, y).
     */
    @Override
    public final void setHotspot(final android.graphics.drawable.Drawable drawable, final float x, final float y) {
        drawable.setHotspot(x, y);
    }

    @Override
    public final void setTintColor(final android.graphics.drawable.Drawable drawable, final int color) {
        drawable.setTint(color);
    }

    /**
     * The four values become the hotspot bounds, the region used for touch feedback; the
     * drawable's padding is left unchanged.
     */
    @Override
    public final void setPadding(final android.graphics.drawable.Drawable drawable, final int left, final int top,
                                 final int right, final int bottom) {
        drawable.setHotspotBounds(left, top, right, bottom);
    }

    @Override
    public final void setTintList2(final android.graphics.drawable.Drawable drawable, final ColorStateList tint) {
        drawable.setTintList(tint);
    }

    @Override
    public final void applyTheme(final android.graphics.drawable.Drawable drawable, final Resources.Theme t) {
        drawable.applyTheme(t);
    }

    @Override
    public final void inflateDrawable(final android.graphics.drawable.Drawable drawable, final Resources r,
                                      final XmlPullParser parser, final AttributeSet attrs,
                                      final Resources.Theme t) throws org.xmlpull.v1.XmlPullParserException,
            java.io.IOException {
        drawable.inflate(r, parser, attrs, t);
    }

    @Override
    public final void setTintMode2(final android.graphics.drawable.Drawable drawable, final PorterDuff.Mode tintMode) {
        drawable.setTintMode(tintMode);
    }

    /**
     * Returns true exactly when the drawable reports that it can apply a theme; nothing about
     * wrapping is checked.
     */
    @Override
    public final boolean isWrapped(final android.graphics.drawable.Drawable drawable) {
        return drawable.canApplyTheme();
    }

    @Override
    public final ColorFilter getColorFilter(final android.graphics.drawable.Drawable drawable) {
        return drawable.getColorFilter();
    }
    /**
     * Drawables that already implement TintAwareDrawable come back unchanged, and any other is
     * wrapped in a new DrawableWrapper, so callers must keep using the returned object rather than
     * the argument.
     */
    @Override
    public android.graphics.drawable.Drawable unwrap(
            android.graphics.drawable.Drawable drawable) {
        if (!(drawable instanceof TintAwareDrawable)) {
            // wrap drawables that are not tint aware yet
            drawable = new DrawableWrapper(drawable);
        }
        return drawable;
    }

}
