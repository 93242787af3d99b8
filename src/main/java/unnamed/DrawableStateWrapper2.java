package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

final class DrawableStateWrapper2 extends TintConstantState {
    DrawableStateWrapper2(final TintConstantState childConstantState) {
        super(childConstantState);
    }
    
    /**
     * Each call returns a new DrawableWrapperBase built on this shared state.
     */
    public Drawable newDrawable(final Resources resources) {
        return new DrawableWrapperBase(this, resources);
    }
}
