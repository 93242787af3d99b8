/*
 * Closes the avatar upload's progress dialog and reports any Volley failure as onError(0, null);
 * unlike ApiErrorListener it shows no toast for connection or timeout errors.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class AvatarErrorListener implements Response.ErrorListener {
    final FullscreenDialog dialog;
    final ApiCallback callback;

    AvatarErrorListener(FullscreenDialog dialog, ApiCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        new StringBuilder("VolleyError: ").append(error.getMessage());
        if (this.dialog != null && this.dialog.isShowing()) {
            try {
                this.dialog.dismiss();
                this.dialog.cancel();
            } catch (Exception ex) {
            }
        }
        // Called after the dismiss attempt, so the dialog is closed first.
        this.callback.onError(0, null);
    }
}
