package unnamed;

import android.widget.Toast;

import vn.elvefen.gongyi_member.R;

/**
 * Handles the result of a share removal.
 */
final class ShareDeleteCallback implements ApiCallback {
    final ShareDeleteClickListener action;
    private final Object item;

    ShareDeleteCallback(ShareDeleteClickListener action) {
        this.action = action;
        this.item = action.adapter.shares.get(action.position);
    }

    @Override
    public final void onError(int code, String message) {
        Toast.makeText(this.action.adapter.context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(String response) {
        Toast.makeText(this.action.adapter.context, this.action.adapter.context.getResources().getString(R.string.msg_save_info_successfully), Toast.LENGTH_SHORT).show();
        // Removes the row that was at the clicked index when the request started, so the list
        // may change before the reply arrives.
        this.action.adapter.shares.remove(this.item);
        this.action.adapter.notifyDataSetChanged();
    }
}
