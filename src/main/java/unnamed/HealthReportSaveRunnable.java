/*
 * Runs on the UI thread with a save result code. Code -1 leads to a success toast and a switch to
 * the report detail screen; any other code goes to the shared error display.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.activity.DetailHealthReportActivity;
import vn.elvefen.gongyi_member.activity.EditHealthReportActivity;

final class HealthReportSaveRunnable
        implements Runnable {
    final HealthReportSaveCallback callback;
    final int code;

    HealthReportSaveRunnable(HealthReportSaveCallback callback, int code) {
        this.callback = callback;
        this.code = code;
    }

    @Override
    public void run() {
        // -1 means the report was saved successfully
        if (this.code == -1) {
            Toast.makeText(this.callback.activity, this.callback.activity.getResources().getString(R.string.msg_save_succeeded), Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this.callback.activity, DetailHealthReportActivity.class);
            // The detail screen receives the report id, name and date as extras under the
            // AppConfig keys.
            intent.putExtra(AppConfig.examReportIdKey, EditHealthReportActivity.getReportId(this.callback.activity));
            intent.putExtra(AppConfig.examReportNameKey, EditHealthReportActivity.getReportName());
            intent.putExtra(AppConfig.examReportDateKey, EditHealthReportActivity.getReportDate());
            this.callback.activity.startActivity(intent);
            // Finishing the editor removes it from the back stack, so leaving the detail screen
            // does not return to the form.
            this.callback.activity.finish();
            return;
        }
        // Other codes are passed with an empty message, so the text shown is left to ErrorHandler.
        ErrorHandler.showError(this.callback.activity, this.code, "");
    }
}
