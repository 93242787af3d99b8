/*
 * Turns a JSON response from the queue into an ApiCallback outcome after closing the progress
 * dialog. A message of "Token is invalid" triggers AppUtils.logoutOnce and the callback is not
 * called; a status of "1" passes the whole JSON text to onSuccess; any other status reports
 * error_code and message through onError. A missing message or status key ends in onError(0,
 * null).
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class ApiSuccessListener implements Response.Listener {
    final FullscreenDialog dialog;
    final String requestName;
    final Context context;
    final ApiCallback callback;

    ApiSuccessListener(FullscreenDialog dialog, String requestName,
                       Context context, ApiCallback callback) {
        this.dialog = dialog;
        this.requestName = requestName;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject jsonObject = (JSONObject) obj;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
                dialog.cancel();
            } catch (Exception ignored) {
            }
        }
        new StringBuilder().append(requestName).append(" success response: ")
                .append(jsonObject.toString());
        try {
            String messageString = jsonObject.getString("message");
            if (messageString.equals("Token is invalid")) {
                AppUtils.logoutOnce(context);
            } else {
                String statusString = jsonObject.getString("status");
                if (statusString.equals("1")) {
                    callback.onSuccess(jsonObject.toString());
                } else {
                    int i;
                    try {
                        // A missing or non-numeric error_code gives -1, so a body with status "0",
                        // no error_code and message "x" reports onError(-1, "x").
                        i = Integer.valueOf(jsonObject.getString("error_code"));
                    } catch (Exception ex) {
                        i = -1;
                    }
                    callback.onError(i, jsonObject.getString("message"));
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
            callback.onError(0, null);
        }
    }
}
