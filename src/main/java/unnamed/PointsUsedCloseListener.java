/*
 * ActionCallback whose perform passes the activity it was created with to the static
 * PointsUsedActivity.finishScreen.
 */
package unnamed;

import vn.elvefen.gongyi_member.activity.PointsUsedActivity;

public final class PointsUsedCloseListener implements ActionCallback {
	final PointsUsedActivity activity;
	
	public PointsUsedCloseListener(PointsUsedActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void perform() {
		PointsUsedActivity.finishScreen(activity);
	}
}
