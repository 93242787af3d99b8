/*
 * Action that closes the share list screen when performed, exposing finish() through the
 * ActionCallback interface.
 */
package unnamed;

import vn.elvefen.gongyi_member.lifecare.ShareListActivity;

public final class ShareListFinishAction implements ActionCallback {
    final ShareListActivity activity;

    public ShareListFinishAction(ShareListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void perform() {
        this.activity.finish();
    }
}
