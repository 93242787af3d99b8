/*
 * API callback for a profile authorization call. Errors go to the shared error display. Success
 * marks the profile changed, then starts a new apply request when reauthorize is true, or
 * otherwise closes the screen.
 */
package unnamed;

import vn.elvefen.gongyi_member.activity.DoctorProfileActivity2;

public final class ProfileAuthCallback
        implements ApiCallback {
    final DoctorProfileActivity2 activity;
    final boolean reauthorize;

    public ProfileAuthCallback(DoctorProfileActivity2 activity, boolean reauthorize) {
        this.activity = activity;
        this.reauthorize = reauthorize;
    }

    @Override
    public void onError(int code, String message) {
        ErrorHandler.showError(activity, code, message);
    }

    @Override
    public void onSuccess(String response) {
        DoctorProfileActivity2.markProfileChanged(activity);
        if (this.reauthorize) {
            DoctorProfileActivity2.triggerApplyRequest(activity);
            return;
        }
        DoctorProfileActivity2.closeActivity(activity);
    }
}
