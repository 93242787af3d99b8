/*
 * ActionCallback that closes the SearchDoctorActivity it was built with by calling finish whenever
 * perform runs.
 */
package unnamed;

import vn.elvefen.gongyi_member.activity.SearchDoctorActivity;

public final class FinishSearchListener implements ActionCallback {
	final SearchDoctorActivity activity;
	
	public FinishSearchListener(SearchDoctorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void perform() {
		activity.finish();
	}
}
