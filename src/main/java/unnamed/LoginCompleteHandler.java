package unnamed;

import vn.elvefen.gongyi_member.activity.LoginActivity2;

public final class LoginCompleteHandler extends StateTracker {
    public LoginCompleteHandler(LoginActivity2 paramLoginActivity2) {
        this.activity = paramLoginActivity2;
    }

    /**
     * Passes login completion to LoginActivity2.handlePendingAction and does nothing else.
     */
    protected final void onLoginComplete() {
        LoginActivity2.handlePendingAction(activity);
    }

    final LoginActivity2 activity;
}
