/*
 * ActionCallback that drives the consultation screen's back handling through the activity's static
 * expanded-state helpers. It toggles once and then branches on the flag. When the flag reads
 * false, it is forced true and toggled again with no prompt. When it reads true, a confirmation
 * dialog asks before going on.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.activity.ConsultationDetailActivity;

public final class ConsultationBackAction implements ActionCallback {
   final ConsultationDetailActivity activity;

   public ConsultationBackAction(ConsultationDetailActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void perform() {
      ConsultationDetailActivity.toggleExpanded(this.activity);
        // The flag is read after the first toggle, so the branch depends on the state that call
        // leaves behind.
        if (!ConsultationDetailActivity.isExpanded(this.activity)) {
         ConsultationDetailActivity.setExpanded(this.activity, true);
         ConsultationDetailActivity.toggleExpanded(this.activity);
        } else {
         // The dialog is built with flag 0, and both button listeners keep a reference to it so
         // each can dismiss it.
         MessageDialog confirmDialog = new MessageDialog(this.activity, 0);
         confirmDialog.setTitle(this.activity.getString(R.string.app_name));
         confirmDialog.setTitleVisibility(View.VISIBLE);
         confirmDialog.setMessage(this.activity.getString(R.string.consultation_exit_message));
         confirmDialog.setCancelText(this.activity.getString(R.string.img_cancel));
         confirmDialog.setConfirmText(this.activity.getString(R.string.error_confirm));
         // The confirm button gets the listener that changes state; the cancel button only
         // dismisses.
         confirmDialog.cancelButton.setOnClickListener(new ConsultationCancelClickListener(this, confirmDialog));
         confirmDialog.confirmButton.setOnClickListener(new ConsultationConfirmClickListener(this, confirmDialog));
         confirmDialog.show();
        }
    }
}
