package unnamed;

import android.view.View;
import android.widget.AdapterView;

import vn.elvefen.gongyi_member.activity.ExamReportActivity2;
import vn.elvefen.gongyi_member.object.ExamReportObject;

/**
 * Click listener on exam item.
 *
 */
public final class ExamItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * The initiating activity.
     */
    final ExamReportActivity2 activity;

    /**
     * Constructs a new click event listener on exam report's item.
     *
     * @param act the parent activity instance
     */
    public ExamItemClickListener(final ExamReportActivity2 act) {
        this.activity = act;
    }

    /**
     * Rows with an empty examId do nothing. Other rows fetch that exam's history with the member
     * token before opening it.
     */
    @Override
    public final void onItemClick(final AdapterView<?> parent, final View v, final int pos, final long id) {
        //skip items without an exam id
        if (!((ExamReportObject) ExamReportActivity2.getFlatReports(activity).get(pos)).examId.equalsIgnoreCase("")) {

            // pos indexes the flat report list, so that list must follow the adapter's row order.
            // The history is asked for by the row's item (its field), not by the exam.
            ApiRequests.getHistoryExam(activity, ExamReportActivity2.getToken(activity),
                    ((ExamReportObject) ExamReportActivity2.getFlatReports(activity).get(pos)).field,
                    new ExamHistoryCallback(this));
        }
    }

}
