package unnamed;

import vn.elvefen.gongyi_member.activity.ExamReportActivity2;

/**
 * Action that loads the examination list and opens the comparison screen.
 *
 */
public final class ExamReportCompareAction implements ActionCallback {

    /**
     * Parent activity instance.
     */
    final ExamReportActivity2 activity;

    /**
     * Constructs a new confirm action for comparison exam screen.
     *
     * @param act the activity instance
     */
    public ExamReportCompareAction(final ExamReportActivity2 act) {
        this.activity = act;
    }

    /**
     * Fetches the exam list with the member token. The comparison screen opens only if that
     * request succeeds.
     */
    @Override
    public final void perform() {
        ApiRequests.getListExamination(activity, ExamReportActivity2.getToken(activity), "", new ComparisonOpenCallback(this));
    }

}
