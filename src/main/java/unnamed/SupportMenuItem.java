/*
 * Menu item contract that narrows the support library's SupportMenuItem, declaring its action-view
 * and show-as-action methods again with the same signatures.
 */
package unnamed;

import android.support.v4.view.ActionProvider;
import android.support.v4.view.MenuItemCompat;
import android.view.MenuItem;
import android.view.View;

public abstract interface SupportMenuItem
  extends android.support.v4.internal.view.SupportMenuItem
{
  @Override
  public abstract boolean collapseActionView();

  @Override
  public abstract boolean expandActionView();

  public abstract ActionProvider getSupportActionProvider();

  @Override
  public abstract View getActionView();

  @Override
  public abstract boolean isActionViewExpanded();

  /**
   * The setters for the action provider and the expand listener return this interface, so chained
   * calls stay on this type.
   */
  public abstract SupportMenuItem setSupportActionProvider(ActionProvider actionProvider);

  @Override
  public abstract MenuItem setActionView(int resId);

  @Override
  public abstract MenuItem setActionView(View view);

  @Override
  public abstract void setShowAsAction(int actionEnum);

  @Override
  public abstract MenuItem setShowAsActionFlags(int actionEnum);

  public abstract SupportMenuItem setSupportOnActionExpandListener(MenuItemCompat.OnActionExpandListener listener);
}
