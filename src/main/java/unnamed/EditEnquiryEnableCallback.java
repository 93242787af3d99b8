/*
 * Index callback that ignores the index it receives and re-enables the enquiry screen's audio view
 * each time it is called.
 */
package unnamed;

import vn.elvefen.gongyi_member.activity.EditEnquiryActivity;

public final class EditEnquiryEnableCallback
        implements IndexCallback {
    final EditEnquiryActivity activity;

    public EditEnquiryEnableCallback(EditEnquiryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndexSelected(int index) {
        EditEnquiryActivity.getAudioView(this.activity).setEnabled(true);
    }
}
