/*
 * Action that closes the share search screen when performed, exposing finish() through the
 * ActionCallback interface.
 */
package unnamed;

import vn.elvefen.gongyi_member.lifecare.SearchShareListActivity;

public final class SearchShareFinishAction implements ActionCallback {
    final SearchShareListActivity activity;

    public SearchShareFinishAction(SearchShareListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void perform() {
        this.activity.finish();
    }
}
