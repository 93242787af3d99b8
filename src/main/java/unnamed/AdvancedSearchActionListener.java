/*
 * Keyboard listener of the doctor search field: the keyboard's search action runs the fragment's
 * search.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import vn.elvefen.gongyi_member.fragments.SearchDoctorFragment;

public final class AdvancedSearchActionListener implements TextView.OnEditorActionListener {
    final SearchDoctorFragment fragment;

    public AdvancedSearchActionListener(SearchDoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // 3 is EditorInfo.IME_ACTION_SEARCH; returning true consumes it, while false leaves any
        // other action to the default handling.
        if (actionId == 3) {
            SearchDoctorFragment.triggerSearch(this.fragment);
            return true;
        }
        return false;
    }
}
