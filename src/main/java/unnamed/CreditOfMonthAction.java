/*
 * ActionCallback that, when performed, hands the held monthly credit activity to its static
 * closeScreen helper and does nothing else.
 */
package unnamed;

import vn.elvefen.gongyi_member.activity.CreditOfMonthActivity;

public final class CreditOfMonthAction implements ActionCallback {
   final CreditOfMonthActivity activity;

   public CreditOfMonthAction(CreditOfMonthActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void perform() {
      CreditOfMonthActivity.closeScreen(this.activity);
    }
}
