package unnamed;

import android.view.View;

/**
 * Attached to the dialog's cancel button. It only dismisses, and the screen state stays
 * unchanged.
 */
final class ConsultationCancelClickListener implements View.OnClickListener {
    final ConsultationBackAction owner;
    final MessageDialog dialog;

    ConsultationCancelClickListener(ConsultationBackAction owner, MessageDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
      this.dialog.dismiss();
    }
}
