/*
 * Action that opens the share search screen on top of the share list. The list activity stays on
 * the back stack because it is not finished.
 */
package unnamed;

import android.content.Intent;

import vn.elvefen.gongyi_member.lifecare.SearchShareListActivity;
import vn.elvefen.gongyi_member.lifecare.ShareListActivity;

public final class ShareOpenSearchAction implements ActionCallback {
    final ShareListActivity activity;

    public ShareOpenSearchAction(ShareListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void perform() {
        Intent intent = new Intent(this.activity, SearchShareListActivity.class);
        this.activity.startActivity(intent);
    }
}
