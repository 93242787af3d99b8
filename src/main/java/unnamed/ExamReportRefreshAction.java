package unnamed;

import vn.elvefen.gongyi_member.activity.ExamReportActivity2;

/**
 * Action that navigates back from the exam report screen.
 *
 */
public final class ExamReportRefreshAction implements ActionCallback {

    /**
     * Parent activity instance.
     */
    final ExamReportActivity2 activity;

    /**
     * Constructs a new back navigation action.
     *
     * @param act the activity instance
     */
    public ExamReportRefreshAction(final ExamReportActivity2 act) {
        this.activity = act;
    }

    /**
     * Calls the activity's navigateBack. No request is sent and no data is reloaded.
     */
    @Override
    public final void perform() {
        activity.navigateBack();
    }

}
