/*
 * Confirm handler that closes the dialog, empties every text field held by the health report form
 * adapter, then asks the screen to refresh the form.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.EditHealthReportActivity;

public final class HealthReportClearListener
        implements View.OnClickListener {
    final EditHealthReportActivity activity;
    final MessageDialog dialog;

    public HealthReportClearListener(EditHealthReportActivity activity, MessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        for (int i = 0; i < this.activity.formAdapter.editTexts.size(); i++) {
            this.activity.formAdapter.editTexts.get(i).setText("");
        }
        // Runs after the loop so the refresh sees all fields cleared; with no fields the form is
        // still refreshed.
        this.activity.refreshForm();
    }
}
