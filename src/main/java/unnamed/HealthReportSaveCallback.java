/*
 * Receives the result code of a health report save and hands it to HealthReportSaveRunnable on the
 * screen's UI thread.
 */
package unnamed;

import vn.elvefen.gongyi_member.activity.EditHealthReportActivity;

public final class HealthReportSaveCallback
        implements IndexCallback {
    final EditHealthReportActivity activity;

    public HealthReportSaveCallback(EditHealthReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndexSelected(int code) {
        this.activity.runOnUiThread(new HealthReportSaveRunnable(this, code));
    }
}
