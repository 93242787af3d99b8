/*
 * Editor-action listener that runs SearchDoctorActivity.search when the keyboard's search action
 * is pressed.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import vn.elvefen.gongyi_member.activity.SearchDoctorActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
	final SearchDoctorActivity activity;
	
	public SearchEditorActionListener(SearchDoctorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean hasDone = false;
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			hasDone = true;
			SearchDoctorActivity.search(activity);
		}
		// Returning true only for IME_ACTION_SEARCH marks that event as consumed; other actions
		// return false, so default handling still runs.
		return hasDone;
	}
}
