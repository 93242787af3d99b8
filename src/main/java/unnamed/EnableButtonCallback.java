/*
 * Index callback that re-enables the enquiry screen's submit button whenever any index is
 * reported; the index value itself is ignored.
 */
package unnamed;

import vn.elvefen.gongyi_member.activity.NewEnquiryActivity;

public final class EnableButtonCallback implements IndexCallback {
    public EnableButtonCallback(NewEnquiryActivity paramNewEnquiryActivity) {
        this.activity = paramNewEnquiryActivity;
    }

    public final void onIndexSelected(int paramInt) {
        activity.submitButton.setEnabled(true);
    }

    final NewEnquiryActivity activity;
}
