/*
 * Constant state whose newDrawable builds a WrappedDrawable from this state and the given
 * Resources.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

final class WrappedDrawableConstantState extends TintConstantState {
    WrappedDrawableConstantState(TintConstantState state) {
        super(state);
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        return new WrappedDrawable(this, resources);
    }
}
