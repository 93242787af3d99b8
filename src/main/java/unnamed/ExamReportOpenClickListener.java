/*
 * Click listener of an exam row that opens the report of the exam at position through
 * HealthExamActivity2.openExamReport.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.HealthExamActivity2;

public final class ExamReportOpenClickListener implements View.OnClickListener {

    final HealthExamActivity2 activity;
    /**
     * Index into the activity's exam list.
     */
    final int position;
    
    ExamReportOpenClickListener(HealthExamActivity2 activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        HealthExamActivity2.openExamReport(activity, position);
    }
    
}
