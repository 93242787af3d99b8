/*
 * Click listener for a MessageDialog choice on the enquiry screen. It forwards its stored option
 * to NewEnquiryActivity.selectLevel only when that option is 3 or 4, then dismisses the dialog in
 * every case.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.NewEnquiryActivity;

public final class DialogChoiceAltListener implements View.OnClickListener {
    public DialogChoiceAltListener(NewEnquiryActivity paramNewEnquiryActivity, int paramInt, MessageDialog paramMessageDialog) {
        this.activity = paramNewEnquiryActivity;
        this.option = paramInt;
        this.dialog = paramMessageDialog;
    }

    public final void onClick(View paramView) {
        // Any other option value, for example 1, skips selectLevel but still reaches the dismiss
        // below.
        if (option == 3) {
            NewEnquiryActivity.selectLevel(activity, option);
        } else if (option == 4) {
            NewEnquiryActivity.selectLevel(activity, option);
        }
        dialog.dismiss();
    }

    final MessageDialog dialog;
    final NewEnquiryActivity activity;
    final int option;
}
