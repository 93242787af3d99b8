/*
 * Groups drawable operations, each taking the target Drawable as its first argument. Callers can
 * theme, inflate, tint, lay out and inspect a drawable through this one type, whatever
 * implementation stands behind it.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

interface DrawableCompatImpl
{

    public abstract boolean canApplyTheme(Drawable drawable);

    public abstract void applyTheme(Drawable drawable, android.content.res.Resources.Theme theme);

    /**
     * Declares both the parser's IOException and XmlPullParserException, so callers inflating from
     * XML must handle both.
     */
    public abstract void inflateDrawable(Drawable drawable, Resources resources, XmlPullParser xmlpullparser, AttributeSet attributeset, android.content.res.Resources.Theme theme)
        throws IOException, XmlPullParserException;

    public abstract int getLayoutDirection(Drawable drawable);

    /**
     * Unlike the other setters it returns a boolean, so callers get a result back from the call.
     */
    public abstract boolean setLayoutDirection(Drawable drawable, int i);

    public abstract void setHotspot(Drawable drawable, float f, float f1);

    public abstract void setTintColor(Drawable drawable, int i);

    public abstract void setTintList2(Drawable drawable, ColorStateList colorstatelist);

    public abstract void setTintMode2(Drawable drawable, android.graphics.PorterDuff.Mode mode);

    public abstract boolean isWrapped(Drawable drawable);

    /**
     * Paired with isWrapped: callers can test for a wrapper first and then take the drawable it
     * holds.
     */
    public abstract Drawable unwrap(Drawable drawable);

    public abstract ColorFilter getColorFilter(Drawable drawable);

    public abstract void setAutoMirrored(Drawable drawable, boolean flag);

    public abstract int getOpacity(Drawable drawable);

    public abstract void setPadding(Drawable drawable, int i, int j, int k, int l);

    public abstract void setDefaults(Drawable drawable);
}
