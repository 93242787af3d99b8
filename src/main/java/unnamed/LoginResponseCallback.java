/*
 * API callback with the same two branches as LoginErrorCallback: response text goes to
 * LoginActivity2.handleLoginResponse, and the error code and message go to ErrorHandler.showError
 * on the login screen.
 */
package unnamed;

import vn.elvefen.gongyi_member.activity.LoginActivity2;

public final class LoginResponseCallback implements ApiCallback {
    public LoginResponseCallback(LoginActivity2 paramLoginActivity2) {
        this.activity = paramLoginActivity2;
    }

    public final void onError(int paramInt, String paramString) {
        ErrorHandler.showError(activity, paramInt, paramString);
    }

    public final void onSuccess(String paramString) {
        LoginActivity2.handleLoginResponse(activity, paramString);
    }

    final LoginActivity2 activity;
}
