/*
 * Click handler for a message dialog on the new health exam screen.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.NewHealthExamActivity2;

public final class ExamFormNoClickListener implements View.OnClickListener {
    /**
     * Both references are stored as given with no null check, so a null dialog fails only when the
     * view is clicked.
     */
    public ExamFormNoClickListener(NewHealthExamActivity2 paramNewHealthExamActivity2, MessageDialog paramMessageDialog) {
        this.activity = paramNewHealthExamActivity2;
        this.dialog = paramMessageDialog;
    }

    /**
     * Closes the dialog only; the activity's views and state stay unchanged.
     */
    public final void onClick(View paramView) {
        dialog.dismiss();
    }

    final NewHealthExamActivity2 activity;
    final MessageDialog dialog;
}
