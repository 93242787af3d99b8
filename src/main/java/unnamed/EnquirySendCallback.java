/*
 * Handles the member API's answer to sending a new enquiry. On error, ErrorHandler shows the
 * server message or the general error text, and the screen stays open. On success, a confirmation
 * toast appears and the activity finishes.
 */
package unnamed;

import android.widget.Toast;

import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.activity.NewEnquiryActivity;

/**
 * Confirms and closes the new enquiry once the member API has taken it.
 */
public final class EnquirySendCallback implements ApiCallback {
    final NewEnquiryActivity activity;

    public EnquirySendCallback(NewEnquiryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(int code, String message) {
        ErrorHandler.showError(this.activity, code, message);
    }

    @Override
    public final void onSuccess(String response) {
        Toast.makeText(this.activity, R.string.enquiry_sent, Toast.LENGTH_SHORT).show();
        this.activity.finish();
    }
}
