/*
 * Click handler that closes the MessageDialog it was created with whenever the clicked view fires,
 * for a dialog shown over HealthFileActivity2.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.HealthFileActivity2;

public final class HealthFileDialogDismissListener implements View.OnClickListener {
    
    final HealthFileActivity2 activity;
    final MessageDialog dialog;

    public HealthFileDialogDismissListener(HealthFileActivity2 activity, MessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
