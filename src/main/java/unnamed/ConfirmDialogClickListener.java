/*
 * Click listener on a SettingsDialog button for the enquiry screen. It dismisses the dialog first
 * and only then calls NewEnquiryActivity.submitForm, so the dialog is already closed when
 * submission begins.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.NewEnquiryActivity;

public final class ConfirmDialogClickListener implements View.OnClickListener {
    public ConfirmDialogClickListener(NewEnquiryActivity paramNewEnquiryActivity, SettingsDialog paramSettingsDialog) {
        this.activity = paramNewEnquiryActivity;
        this.dialog = paramSettingsDialog;
    }

    public final void onClick(View paramView) {
        dialog.dismiss();
        NewEnquiryActivity.submitForm(activity);
    }

    final NewEnquiryActivity activity;
    final SettingsDialog dialog;
}
