/*
 * Click listener for a MessageDialog option on the health-exam screen. It calls
 * NewHealthExamActivity2.openGallery first and then dismisses the dialog it was built with, so one
 * tap both starts the gallery and closes the choice.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.NewHealthExamActivity2;

public final class ClearFormClickListener implements View.OnClickListener {
    public ClearFormClickListener(NewHealthExamActivity2 paramNewHealthExamActivity2, MessageDialog paramMessageDialog) {
        this.activity = paramNewHealthExamActivity2;
        this.dialog = paramMessageDialog;
    }

    public final void onClick(View paramView) {
        NewHealthExamActivity2.openGallery(activity);
        dialog.dismiss();
    }

    final NewHealthExamActivity2 activity;
    final MessageDialog dialog;
}
