/*
 * Click handler that only closes the given message dialog; the health report screen and its form
 * are left unchanged.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.EditHealthReportActivity;

public final class HealthReportDismissListener
        implements View.OnClickListener {
    final EditHealthReportActivity activity;
    final MessageDialog dialog;

    public HealthReportDismissListener(EditHealthReportActivity activity, MessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
