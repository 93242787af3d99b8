/*
 * Click listener that closes the login screen's force-logout dialog, fetched through
 * LoginActivity2.getForceLogoutDialog at tap time rather than held as a field.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.LoginActivity2;

public final class DialogDismissListener implements View.OnClickListener {
    public DialogDismissListener(LoginActivity2 paramLoginActivity2) {
        this.activity = paramLoginActivity2;
    }

    public final void onClick(View paramView) {
        LoginActivity2.getForceLogoutDialog(activity).dismiss();
    }

    final LoginActivity2 activity;
}
