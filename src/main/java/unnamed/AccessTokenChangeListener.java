/*
 * Reacts to changes of the current Facebook access token for the login screen through the SDK's
 * AccessTokenTracker; the old token is ignored, and a null new token, as after logging out, is
 * skipped.
 */
package unnamed;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;

import vn.elvefen.gongyi_member.activity.LoginActivity2;

public final class AccessTokenChangeListener extends AccessTokenTracker {
    public AccessTokenChangeListener(LoginActivity2 paramLoginActivity2) {
        this.activity = paramLoginActivity2;
    }

    protected final void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken paramAccessToken) {
        if (paramAccessToken != null) {
            new StringBuilder("currentAccessToken = ").append(paramAccessToken.getToken());
        }
    }

    final LoginActivity2 activity;
}
