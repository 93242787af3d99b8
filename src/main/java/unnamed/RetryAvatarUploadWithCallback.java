/*
 * Retry action that replays uploadExamImage with the captured arguments; value holds the token and
 * callback is the IndexCallback, and each replay starts a new ExamUploadTask if the network check
 * passes.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;

final class RetryAvatarUploadWithCallback implements RetryAction {
    final Activity activity;
    final String value;
    final Bitmap bitmap;
    final String fileName;
    final IndexCallback callback;

    RetryAvatarUploadWithCallback(Activity activity, String value, Bitmap bitmap,
                                         String fileName, IndexCallback callback) {
        this.activity = activity;
        this.value = value;
        this.bitmap = bitmap;
        this.fileName = fileName;
        this.callback = callback;
    }

    @Override
    public final void onRetry() {
        ApiRequests.uploadExamImage(this.activity, this.value, this.bitmap, this.fileName, this.callback);
    }
}
