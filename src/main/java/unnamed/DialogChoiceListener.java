/*
 * Click listener for a MessageDialog choice on the enquiry screen that passes option 1 or 2 to
 * NewEnquiryActivity.selectType and then dismisses the dialog.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.NewEnquiryActivity;

public final class DialogChoiceListener implements View.OnClickListener {
    public DialogChoiceListener(NewEnquiryActivity paramNewEnquiryActivity, int paramInt, MessageDialog paramMessageDialog) {
        this.activity = paramNewEnquiryActivity;
        this.option = paramInt;
        this.dialog = paramMessageDialog;
    }

    public final void onClick(View paramView) {
        // Values other than 1 and 2, such as 3, skip selectType, so the tap only closes the
        // dialog.
        if (option == 1) {
            NewEnquiryActivity.selectType(activity, 1);
        } else if (option == 2) {
            NewEnquiryActivity.selectType(activity, 2);
        }
        dialog.dismiss();
    }

    final MessageDialog dialog;
    final NewEnquiryActivity activity;
    final int option;
}
