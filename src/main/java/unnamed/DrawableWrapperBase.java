/*
 * Wraps a drawable and keeps any tint set on the wrapper in a TintConstantState, together with the
 * wrapped drawable's own constant state. The first constructor wraps a live drawable. The second
 * rebuilds a copy from a saved state: it creates a fresh wrapped drawable from the stored delegate
 * and then replays the stored tint list and mode. Subclasses choose their state type by overriding
 * newConstantState.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.TintAwareDrawable;

/**
 * Base tint wrapper of the DrawableCompat cluster. Appcompat's DrawableWrapper forwards every
 * Drawable call to the wrapped drawable; this class adds the TintConstantState that copies are
 * made from, and records the tint in it.
 */
class DrawableWrapperBase extends android.support.v7.graphics.drawable.DrawableWrapper implements TintAwareDrawable {
    static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;

    TintConstantState constantState;
    Drawable delegate;

    DrawableWrapperBase(Drawable drawable) {
        super(drawable);
        delegate = drawable;
        // This call runs from the constructor, so a subclass override is used here, and it
        // receives constantState while that field is still null.
        constantState = newConstantState();
        if (drawable != null) {
            constantState.delegate = drawable.getConstantState();
        }
    }

    DrawableWrapperBase(TintConstantState state, Resources resources) {
        // When the saved state has no delegate, the wrapper is built around null.
        super(state.delegate != null ? state.delegate.newDrawable(resources) : null);
        delegate = getWrappedDrawable();
        constantState = state;
        if (state.tintList != null) {
            setTintList(state.tintList);
        }
        setTintMode(state.tintMode);
    }

    TintConstantState newConstantState() {
        return new DrawableWrapperBaseState(constantState);
    }

    @Override
    public ConstantState getConstantState() {
        // Returning null when no wrapped constant state was captured tells callers that this
        // wrapper cannot be copied.
        return constantState.delegate != null ? constantState : null;
    }

    @Override
    public void setTintList(ColorStateList tint) {
        constantState.tintList = tint;
        super.setTintList(tint);
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        constantState.tintMode = tintMode;
        super.setTintMode(tintMode);
    }
}
