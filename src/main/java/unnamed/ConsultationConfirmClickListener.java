package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.ConsultationDetailActivity;

/**
 * Attached to the dialog's confirm button. It dismisses first, then sets the flag to false so the
 * toggle starts from a known state.
 */
final class ConsultationConfirmClickListener implements View.OnClickListener {
    final ConsultationBackAction owner;
    final MessageDialog dialog;

    ConsultationConfirmClickListener(ConsultationBackAction owner, MessageDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        ConsultationDetailActivity.setExpanded(this.owner.activity, false);
        ConsultationDetailActivity.toggleExpanded(this.owner.activity);
    }
}
