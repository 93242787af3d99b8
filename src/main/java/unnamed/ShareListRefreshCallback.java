/*
 * Does the same work as ShareListLoadCallback: it parses share entries, stores them, and refreshes
 * the adapter. Errors are dropped, so the list currently shown stays in place.
 */
package unnamed;

import vn.elvefen.gongyi_member.lifecare.ShareListActivity;

public final class ShareListRefreshCallback implements ApiCallback {
    final ShareListActivity activity;

    public ShareListRefreshCallback(ShareListActivity activity) {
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
