package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Constant state whose newDrawable wraps this state in a DrawableStateWrapper3.
 */
final class WrappedConstantState
  extends TintConstantState
{
  WrappedConstantState(TintConstantState state)
  {
    super(state);
  }
  
  public final Drawable newDrawable(Resources res)
  {
    return new DrawableStateWrapper3(this, res);
  }
}
