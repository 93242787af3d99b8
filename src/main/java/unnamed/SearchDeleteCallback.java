/*
 * Handles a request reply on the share search screen. Errors toast the server message, while
 * success toasts the saved message and closes the screen.
 */
package unnamed;

import android.widget.Toast;

import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.lifecare.SearchShareListActivity;

public final class SearchDeleteCallback implements ApiCallback {
    final SearchShareListActivity activity;

    public SearchDeleteCallback(SearchShareListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(int code, String message) {
        Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(String response) {
        Toast.makeText(this.activity, this.activity.getResources().getString(R.string.msg_save_info_successfully), Toast.LENGTH_SHORT).show();
        // The screen closes only on success, so after an error the user stays on it and can retry.
        this.activity.finish();
    }
}
