/*
 * Item click listener for the report list. The clicked position indexes the activity's full report
 * list, and a row with a non-empty exam id requests that exam's history.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import vn.elvefen.gongyi_member.activity.DetailHealthReportActivity;
import vn.elvefen.gongyi_member.object.ExamReportObject;

public final class HealthReportItemClickListener implements AdapterView.OnItemClickListener {
   final DetailHealthReportActivity activity;

   public HealthReportItemClickListener(DetailHealthReportActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int ix, long id) {
        // Rows whose exam id is empty are ignored, and no request is sent.
        if (!DetailHealthReportActivity.getAllReports(this.activity).get(ix).examId.equalsIgnoreCase("")) {
            // The request carries the activity's token and the row's field value;
            // HistoryExamCallback handles the reply.
            ApiRequests.getHistoryExam(this.activity, this.activity.token, DetailHealthReportActivity.getAllReports(this.activity).get(ix).field, new HistoryExamCallback(this));
        }
    }
}
