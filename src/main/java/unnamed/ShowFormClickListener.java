/*
 * Click listener on the health-exam screen that reveals the form: it shows the status text and the
 * content layout, hides the progress layout, then dismisses the dialog.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.NewHealthExamActivity2;

public final class ShowFormClickListener implements View.OnClickListener {
    public ShowFormClickListener(NewHealthExamActivity2 paramNewHealthExamActivity2, MessageDialog paramMessageDialog) {
        this.activity = paramNewHealthExamActivity2;
        this.dialog = paramMessageDialog;
    }

    public final void onClick(View paramView) {
        NewHealthExamActivity2.getStatusText(activity).setVisibility(View.VISIBLE);
        NewHealthExamActivity2.getContentLayout(activity).setVisibility(View.VISIBLE);
        // GONE rather than INVISIBLE, so the progress layout also gives up its space in the
        // layout.
        NewHealthExamActivity2.getProgressLayout(activity).setVisibility(View.GONE);
        dialog.dismiss();
    }

    final NewHealthExamActivity2 activity;
    final MessageDialog dialog;
}
