package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.EditEnquiryActivity;

public final class EnquiryConfirmListener
        implements View.OnClickListener {
    final EditEnquiryActivity activity;
    final SettingsDialog dialog;

    public EnquiryConfirmListener(EditEnquiryActivity activity, SettingsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed first, then the settings screen is opened from the activity.
        this.dialog.dismiss();
        EditEnquiryActivity.openSettings(activity);
    }
}
