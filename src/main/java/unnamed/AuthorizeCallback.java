/*
 * Handles the server reply to an authorization change on the doctor profile screen. Errors go to
 * the shared error display. Success closes the dialog, marks the profile changed, clears the
 * pending request, updates the authorization state, sends the matching auto-reply and refreshes
 * the chat session.
 */
package unnamed;

import vn.elvefen.gongyi_member.activity.ChatDoctorActivity2;
import vn.elvefen.gongyi_member.activity.DoctorProfileActivity2;

public final class AuthorizeCallback
        implements ApiCallback {
    final DoctorProfileActivity2 activity;
    final boolean clearAuth;

    public AuthorizeCallback(DoctorProfileActivity2 activity, boolean clearAuth) {
        this.activity = activity;
        this.clearAuth = clearAuth;
    }

    @Override
    public void onError(int code, String message) {
        ErrorHandler.showError(DoctorProfileActivity2.getContext(activity), code, message);
    }

    @Override
    public void onSuccess(String response) {
        DoctorProfileActivity2.getDialog(activity).dismiss();
        DoctorProfileActivity2.markProfileChanged(activity);
        DoctorProfileActivity2.getDoctor(activity).requestAuthorize = false;
        // When clearAuth is true the authorized flag is left as it is. Otherwise it flips and is
        // copied to the doctor, before the auto-reply below reads the new state.
        if (!this.clearAuth) {
            DoctorProfileActivity2.setIsAuthorized(activity, !DoctorProfileActivity2.isAuthorized(activity));
            DoctorProfileActivity2.getDoctor(activity).authorize = DoctorProfileActivity2.isAuthorized(activity);
        }
        MessageHelper.sendAutoReply(DoctorProfileActivity2.isAuthorized(activity), DoctorProfileActivity2.getDoctor(activity), "text/authorize");
        // With no stored member id the default "-1" gives -1; a stored value that is not an
        // integer makes parseInt throw NumberFormatException.
        ChatDoctorActivity2.updateChatSession(activity, Integer.parseInt(MemberPrefs.getMemberString(activity, MemberPrefs.idKey, "-1")), DoctorProfileActivity2.getDoctor(activity));
    }
}
