/*
 * Constant state whose newDrawable wraps this state in a DrawableWrapperBase, so copies of that
 * wrapper share the state.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

final class DrawableWrapperBaseState extends TintConstantState {
    DrawableWrapperBaseState(final TintConstantState childConstantState) {
        super(childConstantState);
    }
    
    public Drawable newDrawable(final Resources resources) {
        return new DrawableWrapperBase(this, resources);
    }
}
