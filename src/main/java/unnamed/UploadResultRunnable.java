/*
 * Runs on the UI thread with the exam upload's result code. A code of -1 shows a toast and leaves
 * the screen through navigateBack; any other code re-enables the submit button and passes the code
 * to ErrorHandler.showError with an empty message.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.widget.Toast;

import vn.elvefen.gongyi_member.activity.NewHealthExamActivity2;

final class UploadResultRunnable implements Runnable {
    UploadResultRunnable(ExamUploadCallback paramExamUploadCallback, int paramInt) {
        this.parent = paramExamUploadCallback;
        this.result = paramInt;
    }

    public final void run() {
        if (result == -1) {
            Toast.makeText(parent.activity, parent.activity.getResources().getString(R.string.change_password_result_toast), Toast.LENGTH_SHORT).show();
            parent.activity.navigateBack();
            return;
        }
        // Re-enabling the button lets the user submit again after a non -1 result.
        NewHealthExamActivity2.getSubmitButton(parent.activity).setEnabled(true);
        ErrorHandler.showError(parent.activity, result, "");
    }

    final ExamUploadCallback parent;
    final int result;
}
