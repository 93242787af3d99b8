package unnamed;

import vn.elvefen.gongyi_member.activity.LoginActivity2;

public final class LoginSuccessCallback implements ResultCallback<LoginOutcome> {
    public LoginSuccessCallback(LoginActivity2 paramLoginActivity2) {
        this.activity = paramLoginActivity2;
    }

    /**
     * A successful result only opens the main screen. Nothing else is read or stored.
     */
    public final void onSuccess() {
        LoginActivity2.openMainActivity(activity);
    }

    final LoginActivity2 activity;
}
