/*
 * Action that closes the care list screen when performed, which lets other code trigger finish()
 * through ActionCallback.
 */
package unnamed;

import vn.elvefen.gongyi_member.lifecare.CareLifeCareActivity;

public final class CareLifeFinishAction implements ActionCallback {
    final CareLifeCareActivity activity;

    public CareLifeFinishAction(CareLifeCareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void perform() {
        this.activity.finish();
    }
}
