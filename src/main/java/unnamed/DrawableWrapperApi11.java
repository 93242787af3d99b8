/*
 * Tint wrapper of the API 11 level; its copies come from a DrawableWrapperApi11State.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

class DrawableWrapperApi11 extends DrawableWrapperBase {
	DrawableWrapperApi11(Drawable drawable) {
		super(drawable);
	}

	DrawableWrapperApi11(TintConstantState state, Resources resources) {
		super(state, resources);
	}

	@Override
	TintConstantState newConstantState() {
		return new DrawableWrapperApi11State(this.constantState);
	}

	/**
	 * Passes the jump to the wrapped drawable, so the wrapped drawable's state animation ends too.
	 */
	@Override
	public void jumpToCurrentState() {
		this.delegate.jumpToCurrentState();
	}
}
