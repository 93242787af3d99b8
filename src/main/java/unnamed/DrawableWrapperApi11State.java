package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Constant state whose newDrawable wraps this state in a DrawableWrapperApi11.
 */
final class DrawableWrapperApi11State
  extends TintConstantState
{
  DrawableWrapperApi11State(TintConstantState state)
  {
    super(state);
  }
  
  public final Drawable newDrawable(Resources res)
  {
    return new DrawableWrapperApi11(this, res);
  }
}
