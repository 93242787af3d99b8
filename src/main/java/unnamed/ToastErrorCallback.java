/*
 * An API callback for HealthFileActivity2 that shows the toast_error_toast text as a short toast
 * when the request succeeds, and does nothing when it fails.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.widget.Toast;

import vn.elvefen.gongyi_member.activity.HealthFileActivity2;

public final class ToastErrorCallback implements ApiCallback {

    final HealthFileActivity2 activity;

    public ToastErrorCallback(HealthFileActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int statusCode, String response) {
        // do nothing
    }

    @Override
    public void onSuccess(String response) {
        Toast.makeText(activity,
                activity.getString(R.string.toast_error_toast),
                Toast.LENGTH_SHORT).show();
    }
    
}
