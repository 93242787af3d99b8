/*
 * ActionCallback whose perform passes the held consultation activity to its static closeScreen
 * helper and does nothing else.
 */
package unnamed;

import vn.elvefen.gongyi_member.activity.ConsultationDetailActivity;

public final class ConsultationReloadAction implements ActionCallback {
   final ConsultationDetailActivity activity;

   public ConsultationReloadAction(ConsultationDetailActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void perform() {
      ConsultationDetailActivity.closeScreen(this.activity);
    }
}
