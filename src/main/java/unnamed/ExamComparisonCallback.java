package unnamed;

import vn.elvefen.gongyi_member.activity.ExamComperisonActivity2;

/**
 * Callback implementation for closing exam comparison activity.
 *
 */
public final class ExamComparisonCallback implements ActionCallback {

    /**
     * The parent activity.
     */
    final ExamComperisonActivity2 activity;

    /**
     * Constructs a new closing exam callback.
     *
     * @param act the parent activity
     */
    public ExamComparisonCallback(final ExamComperisonActivity2 act) {
        this.activity = act;
    }

    /**
     * Delegates to the activity's static closeActivity helper instead of calling finish directly.
     */
    @Override
    public final void perform() {
        ExamComperisonActivity2.closeActivity(activity);
    }

}
