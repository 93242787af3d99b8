package unnamed;

import android.content.Context;
import android.widget.Toast;

import java.net.ConnectException;
import java.net.UnknownHostException;

final class ApiErrorListener implements ErrorListener {
    final FullscreenDialog dialog;
    final String requestName;
    final Context context;
    final ApiCallback callback;

    ApiErrorListener(FullscreenDialog dialog, String requestName,
                     Context context, ApiCallback callback) {
        this.dialog = dialog;
        this.requestName = requestName;
        this.context = context;
        this.callback = callback;
    }

    /**
     * Host and connection failures only show a toast, as does a NoResponseError without a network
     * response; the callback is not called in those cases. Every other failure reaches onError(0,
     * null).
     */
    @Override
    public final void onErrorResponse(NetworkFailure error) {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
                dialog.cancel();
            } catch (Exception ignored) {
            }
        }
        new StringBuilder().append(requestName).append(" onErrorResponse error: ").append(error.getMessage());
        if (error.getCause() != null && (error.getCause() instanceof UnknownHostException || error.getCause() instanceof ConnectException)) {
            Toast.makeText(context, context.getString(2131099689), Toast.LENGTH_LONG).show();
        } else if (error.networkResponse == null) {
            // This is an exact class match, so a subclass of NoResponseError takes the onError
            // path.
            if (error.getClass().equals(NoResponseError.class)) {
                Toast.makeText(context, context.getString(2131100106), Toast.LENGTH_LONG).show();
            } else {
                callback.onError(0, null);
            }
        } else {
            callback.onError(0, null);
        }
    }
}
