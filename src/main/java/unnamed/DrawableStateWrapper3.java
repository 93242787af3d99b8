package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Forwards jumpToCurrentState to the wrapped drawable; new constant states wrap the current
 * constantState.
 */
class DrawableStateWrapper3 extends DrawableWrapperBase {
	DrawableStateWrapper3(Drawable drawable) {
		super(drawable);
	}

	DrawableStateWrapper3(TintConstantState state, Resources resources) {
		super(state, resources);
	}

	@Override
	TintConstantState newConstantState() {
		return new WrappedConstantState(this.constantState);
	}

	@Override
	public void jumpToCurrentState() {
		this.delegate.jumpToCurrentState();
	}
}
