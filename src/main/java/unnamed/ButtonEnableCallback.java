/*
 * IndexCallback that ignores the selected index and re-enables the consultation activity's
 * subtitle view, so every selection, including index 0, has the same effect.
 */
package unnamed;

import vn.elvefen.gongyi_member.activity.ConsultationDetailActivity;

public final class ButtonEnableCallback implements IndexCallback {
   final ConsultationDetailActivity activity;

   public ButtonEnableCallback(ConsultationDetailActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void onIndexSelected(int index) {
        ConsultationDetailActivity.getTextSubtitle(this.activity).setEnabled(true);
    }
}
