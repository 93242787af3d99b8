/*
 * Action callback that calls NewEnquiryActivity.sendEnquiry on the enquiry screen it holds each
 * time perform runs.
 */
package unnamed;

import vn.elvefen.gongyi_member.activity.NewEnquiryActivity;

public final class OnEnquiryCallback implements ActionCallback {
    public OnEnquiryCallback(NewEnquiryActivity paramNewEnquiryActivity) {
        this.activity = paramNewEnquiryActivity;
    }

    public final void perform() {
        NewEnquiryActivity.sendEnquiry(activity);
    }

    final NewEnquiryActivity activity;
}
