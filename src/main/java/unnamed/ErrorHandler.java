package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import vn.elvefen.gongyi_member.R;

/**
 * Shows the error of a failed request or a failed check as a toast. The server message is shown
 * when there is one; otherwise the general error text.
 */
public final class ErrorHandler {

    public static void showError(Context context, int errorCode, String message) {
        showError(context, TextUtils.isEmpty(message) ? context.getString(R.string.error_general) : message);
    }

    public static void showError(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
