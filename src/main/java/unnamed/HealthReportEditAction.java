/*
 * Opens the health report editor from the detail screen. It hands over the full report list as a
 * parcelable array, plus the exam id, health center name and examination date under AppConfig
 * keys.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import vn.elvefen.gongyi_member.activity.DetailHealthReportActivity;
import vn.elvefen.gongyi_member.activity.EditHealthReportActivity;

public final class HealthReportEditAction implements ActionCallback {
   final DetailHealthReportActivity activity;

   public HealthReportEditAction(DetailHealthReportActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void perform() {
        // The list travels in a Bundle merged by putExtras, while the single values go straight
        // onto the Intent; both end up in the same extras.
        Bundle bundles = new Bundle();
        bundles.putParcelableArrayList(AppConfig.editHealthReportAction, DetailHealthReportActivity.getAllReports(this.activity));
        Intent intent = new Intent(this.activity.getApplicationContext(), EditHealthReportActivity.class);
        intent.putExtras(bundles);
        intent.putExtra(AppConfig.examReportIdKey, DetailHealthReportActivity.getExamId(this.activity));
        intent.putExtra(AppConfig.examReportNameKey, DetailHealthReportActivity.getHealthCenterName());
        intent.putExtra(AppConfig.examReportDateKey, DetailHealthReportActivity.getExaminationDate());
        this.activity.startActivity(intent);
        // Finishing after the start takes the detail screen off the back stack, so backing out of
        // the editor does not return here.
        this.activity.finish();
    }
}
