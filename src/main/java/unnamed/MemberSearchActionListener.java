package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import vn.elvefen.gongyi_member.lifecare.SearchShareListActivity;

/**
 * Runs the member search by the typed email when the keyboard's search key is pressed.
 */
public final class MemberSearchActionListener implements TextView.OnEditorActionListener {
    final SearchShareListActivity activity;

    public MemberSearchActionListener(SearchShareListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // 3 is the search action of the soft keyboard
        if (actionId == 3) {
            SearchShareListActivity.searchMemberByEmail(this.activity);
        }

        // Returning false leaves the event unconsumed, so the keyboard's default handling still
        // runs.
        return false;
    }
}
