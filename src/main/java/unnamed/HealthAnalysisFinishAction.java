package unnamed;

import vn.elvefen.gongyi_member.activity.HealthAnalysisActivity;

/**
 * Action used to end the activity.
 *
 */
public final class HealthAnalysisFinishAction implements ActionCallback {

    /**
     * The parent activity reference.
     */
    final HealthAnalysisActivity activity;

    /**
     * Constructs a new closing operation initiator.
     *
     * @param act the parent activity
     */
    public HealthAnalysisFinishAction(final HealthAnalysisActivity act) {
        this.activity = act;
    }

    /**
     * Ends the screen with no result set, returning to the previous activity.
     */
    @Override
    public final void perform() {
        activity.finish();
    }

}
