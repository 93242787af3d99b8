/*
 * Confirm button of a MessageDialog on the share search screen. It runs the activity's share step
 * and then dismisses the dialog.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.lifecare.SearchShareListActivity;

public final class SearchDialogConfirmListener implements View.OnClickListener {
    final SearchShareListActivity activity;
    final MessageDialog dialog;

    public SearchDialogConfirmListener(SearchShareListActivity activity, MessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SearchShareListActivity.performShare(this.activity);
        this.dialog.dismiss();
    }
}
