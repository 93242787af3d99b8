package unnamed;

import vn.elvefen.gongyi_member.activity.AdvanceActivity;

/**
 * Header back action of AdvanceActivity: it leaves the screen as the system back key does, so the
 * settings are saved first.
 */
public final class ActivityHelper implements ActionCallback {
    final AdvanceActivity activity;

    public ActivityHelper(AdvanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void perform() {
        activity.onBackPressed();
    }
}
