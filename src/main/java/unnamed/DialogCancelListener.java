/*
 * Click listener that only dismisses the given MessageDialog and changes nothing on the enquiry
 * screen, serving as the dialog's cancel button.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.NewEnquiryActivity;

public final class DialogCancelListener implements View.OnClickListener {
    public DialogCancelListener(NewEnquiryActivity paramNewEnquiryActivity, MessageDialog paramMessageDialog) {
        this.activity = paramNewEnquiryActivity;
        this.dialog = paramMessageDialog;
    }

    public final void onClick(View paramView) {
        dialog.dismiss();
    }

    final NewEnquiryActivity activity;
    final MessageDialog dialog;
}
