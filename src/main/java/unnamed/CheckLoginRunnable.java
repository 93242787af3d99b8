/*
 * Runnable for SplashActivity2 that decides the next screen. With a stored member token, it asks
 * ApiRequests.checkToken to validate the token and hands the reply to a LoginCheckCallback;
 * otherwise it opens LoginActivity2 directly.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import vn.elvefen.gongyi_member.activity.LoginActivity2;
import vn.elvefen.gongyi_member.activity.SplashActivity2;

public final class CheckLoginRunnable implements Runnable {
	final SplashActivity2 activity;
	
	public CheckLoginRunnable(SplashActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		String token = MemberPrefs.getMemberString(activity, MemberPrefs.tokenKey, "");
		// A null token and an empty string both count as no token.
		if (token != null && !token.equalsIgnoreCase("")) {
			LoginCheckCallback callback = new LoginCheckCallback(this);
			ApiRequests.checkToken((Context) activity, token, callback);
		} else {
			Intent login = new Intent(activity, LoginActivity2.class);
			activity.startActivity(login);
		}
	}
}
