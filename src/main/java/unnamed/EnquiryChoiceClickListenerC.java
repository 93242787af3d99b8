/*
 * Click handler for one option in an enquiry dialog: it reports its fixed choice as a mode to the
 * enquiry screen and then closes the dialog.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.EditEnquiryActivity;

public final class EnquiryChoiceClickListenerC
        implements View.OnClickListener {
    final EditEnquiryActivity activity;
    final int choice;
    final MessageDialog dialog;

    public EnquiryChoiceClickListenerC(EditEnquiryActivity activity, int choice, MessageDialog dialog) {
        this.activity = activity;
        this.choice = choice;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Only choices 3 and 4 reach onModeSelected, with the stored value passed on; any other
        // value just dismisses the dialog.
        if (this.choice == 3) {
            EditEnquiryActivity.onModeSelected(activity, this.choice);
        } else if (this.choice == 4) {
            EditEnquiryActivity.onModeSelected(activity, this.choice);
        }
        this.dialog.dismiss();
    }
}
