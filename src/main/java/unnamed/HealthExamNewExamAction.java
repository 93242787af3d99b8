package unnamed;

import android.content.Intent;

import vn.elvefen.gongyi_member.activity.HealthExamActivity2;
import vn.elvefen.gongyi_member.activity.NewHealthExamActivity2;

/**
 * Event initiator used when navigating to health exam submission screen.
 *
 */
public final class HealthExamNewExamAction implements ActionCallback {

    /**
     * Activity initiator.
     */
    final HealthExamActivity2 activity;

    /**
     * Constructs a new initiator for opening submission screen.
     *
     * @param act the activity that initiates this action
     */
    HealthExamNewExamAction(final HealthExamActivity2 act) {
        this.activity = act;
    }

    /**
     * Opens the new exam screen with the current backMode under "key_back", then finishes this
     * list so back does not return to it.
     */
    @Override
    public final void perform() {
        final Intent i = new Intent(activity, NewHealthExamActivity2.class);
        i.putExtra("key_back", activity.backMode);
        activity.startActivity(i);
        activity.finish();
    }

}
