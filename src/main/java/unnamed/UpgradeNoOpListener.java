/*
 * Click listener holding an UpgradeActivity; its onClick does nothing, so clicks on the view are
 * absorbed.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.UpgradeActivity;

public final class UpgradeNoOpListener implements View.OnClickListener {
	final UpgradeActivity activity;
	
	public UpgradeNoOpListener(UpgradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		
	}
}
