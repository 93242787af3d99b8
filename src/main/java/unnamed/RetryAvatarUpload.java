/*
 * Retry action that replays uploadAvatar with the captured activity, token, bitmap, file name and
 * callback; each replay passes the network check again and builds a fresh retry of its own.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;

final class RetryAvatarUpload implements RetryAction {
    final Activity activity;
    final String value;
    final Bitmap bitmap;
    final String fileName;
    final ApiCallback callback;

    RetryAvatarUpload(Activity activity, String value, Bitmap bitmap, String fileName, ApiCallback callback) {
        this.activity = activity;
        this.value = value;
        this.bitmap = bitmap;
        this.fileName = fileName;
        this.callback = callback;
    }

    @Override
    public final void onRetry() {
        ApiRequests.uploadAvatar(this.activity, this.value, this.bitmap, this.fileName, this.callback);
    }
}
