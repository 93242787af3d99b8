/*
 * Index callback for the exam upload that hands the reported result code to UploadResultRunnable
 * through runOnUiThread, so the result can update views even when it is reported from another
 * thread.
 */
package unnamed;

import vn.elvefen.gongyi_member.activity.NewHealthExamActivity2;

public final class ExamUploadCallback implements IndexCallback {
    public ExamUploadCallback(NewHealthExamActivity2 paramNewHealthExamActivity2) {
        this.activity = paramNewHealthExamActivity2;
    }

    public final void onIndexSelected(int paramInt) {
        activity.runOnUiThread(new UploadResultRunnable(this, paramInt));
    }

    final NewHealthExamActivity2 activity;
}
