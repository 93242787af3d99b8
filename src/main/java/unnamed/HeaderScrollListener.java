/*
 * Slides a header view by the difference of the two values passed to onValueChanged, keeping its
 * translationY between minus its height and zero.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.activity.ProfileDoctorActivity;

public final class HeaderScrollListener implements ValueChangeListener {
	final ProfileDoctorActivity activity;
	final View headerView;
	
	public HeaderScrollListener(ProfileDoctorActivity activity, View headerView) {
		this.activity = activity;
		this.headerView = headerView;
	}

	@Override
	public final void onValueChanged(int current, int scrollY) {
		int dy = current - scrollY;
		int maxTranY = (int) activity.getResources().getDimension(R.dimen.header_height);
		// Header stays where it is while scrolling down inside the header area
		if (dy > 0 && current < maxTranY) {
		} else {
			float tranY;
			// Example with a 100px-high header at -10: dy 30 gives -40, which stays; dy 120 gives
			// -130, which is clamped to -100.
			tranY = headerView.getTranslationY() - dy;
			if (tranY < -headerView.getHeight()) {
				tranY = -headerView.getHeight();
			} else if (tranY > 0) {
				tranY = 0;
			}
			headerView.setTranslationY(tranY);
		}
	}
}
