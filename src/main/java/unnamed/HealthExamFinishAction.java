package unnamed;

import vn.elvefen.gongyi_member.activity.HealthExamActivity2;

/**
 * Event initiator when closing health exam activity.
 *
 */
public final class HealthExamFinishAction implements ActionCallback {

    /**
     * Activity initiator.
     */
    final HealthExamActivity2 activity;

    /**
     * Constructs a new initiator for closing health exam activity.
     *
     * @param act the activity that initiates the closing
     */
    HealthExamFinishAction(final HealthExamActivity2 act) {
        this.activity = act;
    }

    /**
     * Closes the exam list without a result. It becomes backAction only after exams have loaded.
     */
    @Override
    public final void perform() {
        activity.finish();
    }

}
