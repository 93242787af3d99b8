/*
 * Click handler for SplashActivity2 that dismisses its progress dialog and then calls the
 * activity's onResume directly, which runs its resume logic again.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.SplashActivity2;

public final class DismissAndResumeListener implements View.OnClickListener {
	final SplashActivity2 activity;
	
	public DismissAndResumeListener(SplashActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		SplashActivity2.getProgressDialog(activity).dismiss();
		activity.onResume();
	}
}
