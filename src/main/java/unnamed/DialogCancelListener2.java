package unnamed;

import android.view.View;

/**
 * Only closes the dialog; nothing is sent.
 */
final class DialogCancelListener2 implements View.OnClickListener {
    final DoctorListAdapter2 adapter;
    final MessageDialog dialog;

    DialogCancelListener2(DoctorListAdapter2 adapter, MessageDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
