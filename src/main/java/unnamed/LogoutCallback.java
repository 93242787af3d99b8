package unnamed;

import android.content.Intent;

import vn.elvefen.gongyi_member.activity.EditProfileActivity2;
import vn.elvefen.gongyi_member.activity.LoginActivity2;

/**
 * Callback implementation for logout process.
 *
 */
public final class LogoutCallback implements ApiCallback {

    /**
     * The parent activity reference.
     */
    final EditProfileActivity2 activity;

    /**
     * Constructs a new logout callback.
     *
     * @param act the activity instance
     */
    public LogoutCallback(final EditProfileActivity2 act) {
        this.activity = act;
    }

    /**
     * Tokens are cleared only after the server confirms the logout. On error they are kept.
     */
    @Override
    public final void onSuccess(final String data) {
        /*
         * Clear the stored tokens
         */
        MemberPrefs.putMemberString(activity, MemberPrefs.tokenKey, "");
        // An empty string, not a removed entry, marks a missing token.
        MemberPrefs.putMemberString(activity, MemberPrefs.facebookTokenKey, "");

        // Open the login screen in a cleared task.
        final Intent i = new Intent(activity, LoginActivity2.class);
        // This screen is not finished here. The intent flags alone decide what happens to the back
        // stack.
        i.addFlags(335577088);
        activity.startActivity(i);
    }

    @Override
    public final void onError(final int code, final String msg) {
        ErrorHandler.showError(activity, code, msg);
    }

}
