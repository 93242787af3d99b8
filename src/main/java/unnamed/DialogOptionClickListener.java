/*
 * Click listener for a MessageDialog choice on the enquiry screen. Option 6 or 7 is passed to
 * NewEnquiryActivity.selectOption, and the dialog is dismissed afterwards in every case.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.NewEnquiryActivity;

public final class DialogOptionClickListener implements View.OnClickListener {
    public DialogOptionClickListener(NewEnquiryActivity paramNewEnquiryActivity, int paramInt, MessageDialog paramMessageDialog) {
        this.activity = paramNewEnquiryActivity;
        this.option = paramInt;
        this.dialog = paramMessageDialog;
    }

    public final void onClick(View paramView) {
        // Only 6 and 7 are handled; any other stored option, such as 5, goes straight to the
        // dismiss.
        if (option == 6) {
            NewEnquiryActivity.selectOption(activity, 6);
        } else if (option == 7) {
            NewEnquiryActivity.selectOption(activity, 7);
        }
        dialog.dismiss();
    }

    final MessageDialog dialog;
    final NewEnquiryActivity activity;
    final int option;

}
