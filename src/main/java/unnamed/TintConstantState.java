/*
 * Shared drawable state for tinting. It keeps a delegate state, change flags, a tint list and a
 * tint mode, and subclasses create drawables from it.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public abstract class TintConstantState extends Drawable.ConstantState
{
  Drawable.ConstantState delegate;
  int changingFlags;
  ColorStateList tintList = null;
  PorterDuff.Mode tintMode = DrawableWrapperBase.DEFAULT_TINT_MODE;
  
  /**
   * A null source gives no delegate, no tint list and DrawableWrapperBase.DEFAULT_TINT_MODE.
   */
  TintConstantState(TintConstantState s)
  {
    if (s != null)
    {
      changingFlags = s.changingFlags;
      delegate = s.delegate;
      tintList = s.tintList;
      tintMode = s.tintMode;
    }
  }

  public int getChangingConfigurations()
  {
    // ORs the delegate's changing configurations with this state's own flags, and with no delegate
    // only changingFlags counts. Example: delegate 0x4 and flags 0x1 give 0x5.
    return (delegate != null ? delegate.getChangingConfigurations() : 0) | changingFlags;
  }

  public Drawable newDrawable()
  {
    // Passes null resources to the abstract overload.
    return newDrawable(null);
  }

  public abstract Drawable newDrawable(Resources resources);
}
