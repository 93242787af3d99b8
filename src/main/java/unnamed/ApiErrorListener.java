package unnamed;

import vn.elvefen.gongyi_member.R;
import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import java.net.ConnectException;
import java.net.UnknownHostException;

final class ApiErrorListener implements Response.ErrorListener {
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
     * Host and connection failures only show a toast, as does a TimeoutError without a network
     * response; the callback is not called in those cases. Every other failure reaches onError(0,
     * null).
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
                dialog.cancel();
            } catch (Exception ignored) {
            }
        }
        new StringBuilder().append(requestName).append(" onErrorResponse error: ").append(error.getMessage());
        if (error.getCause() != null && (error.getCause() instanceof UnknownHostException || error.getCause() instanceof ConnectException)) {
            Toast.makeText(context, context.getString(R.string.api_error_toast), Toast.LENGTH_LONG).show();
        } else if (error.networkResponse == null) {
            // This is an exact class match, so a subclass of TimeoutError takes the onError
            // path.
            if (error.getClass().equals(TimeoutError.class)) {
                Toast.makeText(context, context.getString(R.string.api_error_toast_2), Toast.LENGTH_LONG).show();
            } else {
                callback.onError(0, null);
            }
        } else {
            callback.onError(0, null);
        }
    }
}
