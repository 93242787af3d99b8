package unnamed;

import vn.elvefen.gongyi_member.activity.ExamReportActivity2;

/**
 * Callback implementation for processing list exam response.
 *
 */
public final class ExamReportCallback implements ApiCallback {

    /**
     * Parent activity instance.
     */
    final ExamReportActivity2 activity;

    /**
     * Constructs a new callback that is executed upon termination of server list exam API.
     *
     * @param act the activity instance
     */
    public ExamReportCallback(final ExamReportActivity2 act) {
        this.activity = act;
    }

    /**
     * The grouped reports are stored before setupViews runs, so the views are built with the data
     * already in place.
     */
    @Override
    public final void onSuccess(final String data) {
        String tag = ExamReportActivity2.TAG;
        new StringBuilder().append(ExamReportActivity2.TAG).append(" data = ").append(data);
        ExamReportActivity2.setGroupedReports(activity, ParserUtility.parseExamReports(activity, data));

        tag = ExamReportActivity2.TAG;
        new StringBuilder("arrAllExamReport.size: ").append(ExamReportActivity2.getGroupedReports(activity).size());

        //setup UI
        activity.setupViews();
    }

    /**
     * On error the reports are left unchanged and setupViews is not called.
     */
    @Override
    public final void onError(final int code, final String errorMessage) {
        ErrorHandler.showError(activity, code, errorMessage);
    }

}
