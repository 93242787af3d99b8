package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Drawable wrapper that passes auto-mirroring through to the wrapped drawable.
 */
class WrappedDrawable extends BaseDrawableWrapper {
    WrappedDrawable(Drawable drawable) {
        super(drawable);
    }

    WrappedDrawable(TintConstantState state, Resources res) {
        super(state, res);
    }

    /**
     * Copies made from the constant state come from a MirroredConstantState built on this state.
     */
    @Override
    TintConstantState newConstantState() {
        return new MirroredConstantState(state);
    }

    @Override
    public boolean isAutoMirrored() {
        return wrappedDrawable.isAutoMirrored();
    }

    @Override
    public void setAutoMirrored(boolean mirrored) {
        wrappedDrawable.setAutoMirrored(mirrored);
    }
}
