/*
 * Facebook login callback. A successful LoginResult opens the main screen through
 * LoginActivity2.openMainActivity without reading the result; cancel and error do nothing and
 * leave the user on the login screen with no message.
 */
package unnamed;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

import vn.elvefen.gongyi_member.activity.LoginActivity2;

public final class LoginSuccessCallback implements FacebookCallback<LoginResult> {
    public LoginSuccessCallback(LoginActivity2 paramLoginActivity2) {
        this.activity = paramLoginActivity2;
    }

    public final void onSuccess(LoginResult loginResult) {
        LoginActivity2.openMainActivity(activity);
    }

    public final void onCancel() {
    }

    public final void onError(FacebookException error) {
    }

    final LoginActivity2 activity;
}
