/*
 * ActionCallback that finishes the held points-used detail activity when performed, so the user
 * returns to the screen beneath it.
 */
package unnamed;

import vn.elvefen.gongyi_member.activity.DetailPointsUsedActivity;

public final class CloseAction implements ActionCallback {
   final DetailPointsUsedActivity activity;

   public CloseAction(DetailPointsUsedActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void perform() {
      this.activity.finish();
    }
}
