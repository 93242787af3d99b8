/*
 * Click listener built with an UpgradeActivity whose onClick body is empty, so a click changes
 * nothing.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.UpgradeActivity;

public final class UpgradeCancelListener implements View.OnClickListener {
	final UpgradeActivity activity;
	
	public UpgradeCancelListener(UpgradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		
	}
}
