/*
 * Drawable wrapper whose copies come from a WrappedDrawableConstantState and whose auto-mirroring
 * is read from and written to the wrapped drawable.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

class WrappedDrawable extends DrawableWrapperApi11 {
    WrappedDrawable(Drawable drawable) {
        super(drawable);
    }

    WrappedDrawable(TintConstantState state, Resources res) {
        super(state, res);
    }

    /**
     * Copies made from the constant state come from a WrappedDrawableConstantState built on this state.
     */
    @Override
    TintConstantState newConstantState() {
        return new WrappedDrawableConstantState(constantState);
    }

    @Override
    public boolean isAutoMirrored() {
        // Forwarding keeps the wrapper's mirroring the same as the delegate's.
        return delegate.isAutoMirrored();
    }

    @Override
    public void setAutoMirrored(boolean mirrored) {
        delegate.setAutoMirrored(mirrored);
    }
}
