/*
 * Confirm button of a share row's delete dialog. It asks the server to remove the share for the
 * row's email, using the share screen's static token, then dismisses the dialog;
 * ShareDeleteCallback drops the row on success.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import vn.elvefen.gongyi_member.lifecare.ShareListActivity;

final class ShareDeleteClickListener implements View.OnClickListener {
    final LifecareListAdapter adapter;
    final MessageDialog dialog;
    final String sharedEmail;
    /**
     * Row index; ShareDeleteCallback reads the row object at this index when it is built.
     */
    final int position;

    ShareDeleteClickListener(LifecareListAdapter adapter, String sharedEmail, int position, MessageDialog dialog) {
        this.adapter = adapter;
        this.sharedEmail = sharedEmail;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ApiRequests.removeMemberShareList((Activity) this.adapter.context, ShareListActivity.token, this.sharedEmail, new ShareDeleteCallback(this));
        this.dialog.dismiss();
    }
}
