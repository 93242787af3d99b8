/*
 * Click handler that closes the given message dialog and does nothing else; the click leaves the
 * stored enquiry screen untouched.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.EditEnquiryActivity;

public final class EnquiryDialogDismissListener
        implements View.OnClickListener {
    final EditEnquiryActivity activity;
    final MessageDialog dialog;

    public EnquiryDialogDismissListener(EditEnquiryActivity activity, MessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
