/*
 * TextView that, when inflated with attributes, loads its typeface from the assets path fonts/
 * plus the name given in its font XML attribute.
 */
package vn.elvefen.gongyi_member.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import vn.elvefen.gongyi_member.R;

public class CutomFontTextView extends TextView {

    public CutomFontTextView(final Context context) {
        super(context);
        // Without attributes there is no font name, so the default typeface stays.
        applyCustomFont(null);
    }

    public CutomFontTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(attrs);
    }

    public CutomFontTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(attrs);
    }

    private void applyCustomFont(final AttributeSet attrs) {
        if (null != attrs) {
            final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomFontTextView);
            final String fontName = typedArray.getString(R.styleable.CustomFontTextView_font);
            if (fontName != null) {
                // Typeface.createFromAsset throws when the file is missing, so every font value
                // used in layouts must exist under assets/fonts.
                Typeface myTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName);
                setTypeface(myTypeface);
            }
            // The TypedArray is recycled after reading so it returns to the shared pool.
            typedArray.recycle();
        }

    }
}
