package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

/**
 * Logs a FreePP error code and builds the dialog that reports it.
 */
public final class FreePPErrorHelper {
    private static final String TAG = FreePPErrorHelper.class.getSimpleName();

    public static void logError(int code) {
        Log.e(TAG, "FreePP error code: " + code);
    }

    /**
     * The code is shown as "Error <code>", e.g. "Error 2"; the OK button runs the listener.
     */
    public static AlertDialog createErrorDialog(Context context, String title, int code,
            DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage("Error " + code)
                .setCancelable(false).setPositiveButton(android.R.string.ok, listener).create();
    }
}
