/*
 * Hands the avatar upload's raw response body, decoded with the platform default charset, to
 * onSuccess after closing the dialog.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

final class AvatarSuccessListener implements Response.Listener {
    final FullscreenDialog dialog;
    final ApiCallback callback;

    AvatarSuccessListener(FullscreenDialog progressDialog, ApiCallback callback) {
        this.dialog = progressDialog;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object obj) {
        NetworkResponse response = (NetworkResponse) obj;
        String str = new String(response.data);
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
                dialog.cancel();
            } catch (Exception ignored) {
            }
        }
        // No status or token check happens here, so an error body in a successful HTTP response
        // still reaches onSuccess.
        this.callback.onSuccess(str);
    }
}
