/*
 * Constant state of DrawableWrapper: each newDrawable call builds a new DrawableWrapper over this
 * state and the given resources.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

final class DrawableWrapperState extends TintConstantState {
    DrawableWrapperState(TintConstantState state) {
        super(state);
    }

    @Override
    public final Drawable newDrawable(Resources res) {
        return new DrawableWrapper(this, res);
    }
}
