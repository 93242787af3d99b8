package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Drawable wrapper that passes auto-mirroring through to the wrapped drawable.
 */
class WrappedDrawable extends DrawableStateWrapper3 {
    WrappedDrawable(Drawable drawable) {
        super(drawable);
    }

    WrappedDrawable(TintConstantState state, Resources res) {
        super(state, res);
    }

    /**
     * Copies made from the constant state come from a DrawableStateWrapper4 built on this state.
     */
    @Override
    TintConstantState newConstantState() {
        return new DrawableStateWrapper4(constantState);
    }

    @Override
    public boolean isAutoMirrored() {
        return delegate.isAutoMirrored();
    }

    @Override
    public void setAutoMirrored(boolean mirrored) {
        delegate.setAutoMirrored(mirrored);
    }
}
