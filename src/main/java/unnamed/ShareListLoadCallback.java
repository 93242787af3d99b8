/*
 * A successful reply is parsed into share entries, which are stored on the activity before its
 * adapter is refreshed. Errors are ignored, and the list stays as it was.
 */
package unnamed;

import vn.elvefen.gongyi_member.lifecare.ShareListActivity;

public final class ShareListLoadCallback implements ApiCallback {
    final ShareListActivity activity;

    public ShareListLoadCallback(ShareListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(int code, String message) {
    }

    @Override
    public final void onSuccess(String response) {
        ShareListActivity.setItems(this.activity, ParserUtility.parseShareList(response));
        ShareListActivity.updateAdapter(this.activity);
    }
}
