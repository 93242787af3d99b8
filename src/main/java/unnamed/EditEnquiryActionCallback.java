/*
 * Action callback that forwards each perform call to EditEnquiryActivity.handleAction for the
 * enquiry screen it was built with.
 */
package unnamed;

import vn.elvefen.gongyi_member.activity.EditEnquiryActivity;

public final class EditEnquiryActionCallback
        implements ActionCallback {
    final EditEnquiryActivity activity;

    public EditEnquiryActionCallback(EditEnquiryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void perform() {
        EditEnquiryActivity.handleAction(this.activity);
    }
}
