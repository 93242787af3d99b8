/*
 * Click handler for SplashActivity2 that dismisses the progress dialog, obtained through the
 * activity's static getter, and then finishes the activity.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.SplashActivity2;

public final class DismissAndFinishListener implements View.OnClickListener {
	final SplashActivity2 activity;
	
	public DismissAndFinishListener(SplashActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		SplashActivity2.getProgressDialog(activity).dismiss();
		activity.finish();
	}
}
