/*
 * Action callback that passes every perform call on to EditHealthReportActivity.handleAction for
 * the health report screen it holds.
 */
package unnamed;

import vn.elvefen.gongyi_member.activity.EditHealthReportActivity;

public final class EditHealthReportCallback
        implements ActionCallback {
    final EditHealthReportActivity activity;

    public EditHealthReportCallback(EditHealthReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void perform() {
        EditHealthReportActivity.handleAction(this.activity);
    }
}
