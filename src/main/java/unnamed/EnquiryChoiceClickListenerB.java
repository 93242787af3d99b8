/*
 * Click handler for one option in an enquiry dialog: it reports its fixed choice as a type to the
 * enquiry screen and then closes the dialog.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.EditEnquiryActivity;

public final class EnquiryChoiceClickListenerB
        implements View.OnClickListener {
    final EditEnquiryActivity activity;
    final int choice;
    final MessageDialog dialog;

    public EnquiryChoiceClickListenerB(EditEnquiryActivity activity, int choice, MessageDialog dialog) {
        this.activity = activity;
        this.choice = choice;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Only choices 1 and 2 reach onTypeSelected; any other value just dismisses the dialog.
        if (this.choice == 1) {
            EditEnquiryActivity.onTypeSelected(activity, 1);
        } else if (this.choice == 2) {
            EditEnquiryActivity.onTypeSelected(activity, 2);
        }
        this.dialog.dismiss();
    }
}
