/*
 * API callback for a login request. A successful response text goes to
 * LoginActivity2.handleLoginResponse, and a failure's code and message go to
 * ErrorHandler.showError with the login screen as context.
 */
package unnamed;

import vn.elvefen.gongyi_member.activity.LoginActivity2;

public final class LoginErrorCallback implements ApiCallback {
    public LoginErrorCallback(LoginActivity2 paramLoginActivity2) {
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
