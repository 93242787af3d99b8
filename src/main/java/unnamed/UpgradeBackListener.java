/*
 * Click handler that passes a view click to the UpgradeActivity's onBackPressed, running the
 * activity's own back handling.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.UpgradeActivity;

public final class UpgradeBackListener implements View.OnClickListener {
	final UpgradeActivity activity;
	
	public UpgradeBackListener(UpgradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.onBackPressed();
	}
}
