/*
 * Facebook ProfileTracker for the login screen. Whenever the current profile changes, it calls
 * LoginActivity2.handlePendingAction and ignores both the old and the new profile values.
 */
package unnamed;

import com.facebook.Profile;
import com.facebook.ProfileTracker;

import vn.elvefen.gongyi_member.activity.LoginActivity2;

public final class LoginCompleteHandler extends ProfileTracker {
    public LoginCompleteHandler(LoginActivity2 paramLoginActivity2) {
        this.activity = paramLoginActivity2;
    }

    protected final void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
        LoginActivity2.handlePendingAction(activity);
    }

    final LoginActivity2 activity;
}
