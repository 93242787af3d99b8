/*
 * ActionCallback whose perform calls the detail activity's static runGoToExamReport helper and
 * does nothing else.
 */
package unnamed;

import vn.elvefen.gongyi_member.activity.DetailHealthReportActivity;

public final class HealthReportRefreshAction implements ActionCallback {
   final DetailHealthReportActivity activity;

   public HealthReportRefreshAction(DetailHealthReportActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void perform() {
        DetailHealthReportActivity.runGoToExamReport(this.activity);
    }
}
