/*
 * Fallback DrawableCompatImpl in which theme, layout direction, hotspot, padding and similar calls
 * do nothing or return false, null or 0. Inflation goes straight to Drawable.inflate. Tinting is
 * forwarded only to drawables that implement TintAwareDrawable. unwrap returns tint-aware
 * drawables as they are and wraps all others in DrawableWrapperBase.
 */
package unnamed;

import android.support.v4.graphics.drawable.TintAwareDrawable;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

class DrawableCompatBaseImpl
        implements DrawableCompatImpl
{

    DrawableCompatBaseImpl()
    {
    }

    @Override
    public void applyTheme(Drawable drawable, android.content.res.Resources.Theme theme)
    {
    }

    @Override
    public boolean canApplyTheme(Drawable drawable)
    {
        return false;
    }

    @Override
    public ColorFilter getColorFilter(Drawable drawable)
    {
        return null;
    }

    @Override
    public int getLayoutDirection(Drawable drawable)
    {
        return 0;
    }

    @Override
    public int getOpacity(Drawable drawable)
    {
        return 0;
    }

    @Override
    public void inflateDrawable(Drawable drawable, Resources resources, XmlPullParser xmlpullparser, AttributeSet attributeset, android.content.res.Resources.Theme theme)
            throws XmlPullParserException, IOException
    {
        // The three-argument inflate takes no theme, so the theme passed in is dropped here.
        drawable.inflate(resources, xmlpullparser, attributeset);
    }

    @Override
    public boolean isWrapped(Drawable drawable)
    {
        return false;
    }

    @Override
    public boolean setLayoutDirection(Drawable drawable, int i)
    {
        // Returns false without changing the drawable, whatever direction i asks for.
        return false;
    }

    @Override
    public void setAutoMirrored(Drawable drawable, boolean flag)
    {
    }

    @Override
    public void setDefaults(Drawable drawable)
    {
    }

    @Override
    public void setHotspot(Drawable drawable, float f, float f1)
    {
    }

    @Override
    public void setPadding(Drawable drawable, int i, int j, int k, int l)
    {
    }

    @Override
    public void setTintList2(Drawable drawable, ColorStateList colorstatelist)
    {
        // A drawable that is not a TintAwareDrawable is left untouched and no error is raised; the
        // same check guards the tint mode and tint color methods below.
        if (drawable instanceof TintAwareDrawable)
        {
            ((TintAwareDrawable)drawable).setTintList(colorstatelist);
        }
    }

    @Override
    public void setTintMode2(Drawable drawable, android.graphics.PorterDuff.Mode mode)
    {
        if (drawable instanceof TintAwareDrawable)
        {
            ((TintAwareDrawable)drawable).setTintMode(mode);
        }
    }

    @Override
    public void setTintColor(Drawable drawable, int i)
    {
        if (drawable instanceof TintAwareDrawable)
        {
            ((TintAwareDrawable)drawable).setTint(i);
        }
    }

    // Drawables that cannot be tinted themselves get wrapped
    @Override
    public Drawable unwrap(Drawable drawable)
    {
        // A TintAwareDrawable comes back as the same object, so comparing the result with the
        // argument shows whether wrapping happened.
        if (!(drawable instanceof TintAwareDrawable))
        {
            drawable = new DrawableWrapperBase(drawable);
        }
        return drawable;
    }
}
