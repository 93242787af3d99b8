/*
 * ActionCallback that closes the ScoringActivity it was built with by calling finish when perform
 * runs.
 */
package unnamed;

import vn.elvefen.gongyi_member.activity.ScoringActivity;

public final class FinishScoringListener implements ActionCallback {
	final ScoringActivity activity;
	
	public FinishScoringListener(ScoringActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void perform() {
		activity.finish();
	}
}
