package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Lollipop tint wrapper of the DrawableCompat cluster. Copies come from a DrawableWrapperState.
 */
class DrawableWrapper extends WrappedDrawable {
    DrawableWrapper(Drawable drawable) {
        super(drawable);
    }

    DrawableWrapper(TintConstantState state, Resources res) {
        super(state, res);
    }

    @Override
    TintConstantState newConstantState() {
        return new DrawableWrapperState(constantState);
    }
}
