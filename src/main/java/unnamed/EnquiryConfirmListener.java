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
        // The dialog is dismissed first, then the activity saves the enquiry with the chosen symptoms.
        this.dialog.dismiss();
        EditEnquiryActivity.openSettings(activity);
    }
}
