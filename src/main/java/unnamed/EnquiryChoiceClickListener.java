/*
 * Click handler for one option in an enquiry dialog: it reports its fixed choice to the enquiry
 * screen and then closes the dialog.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.EditEnquiryActivity;

public final class EnquiryChoiceClickListener
        implements View.OnClickListener {
    final EditEnquiryActivity activity;
    final int choice;
    final MessageDialog dialog;

    public EnquiryChoiceClickListener(EditEnquiryActivity activity, int choice, MessageDialog dialog) {
        this.activity = activity;
        this.choice = choice;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Only choices 6 and 7 reach onOptionSelected; any other value just dismisses the dialog.
        if (this.choice == 6) {
            EditEnquiryActivity.onOptionSelected(activity, 6);
        } else if (this.choice == 7) {
            EditEnquiryActivity.onOptionSelected(activity, 7);
        }
        this.dialog.dismiss();
    }
}
