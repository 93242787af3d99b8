/*
 * Click listener for a MessageDialog option on the health-exam screen that calls
 * NewHealthExamActivity2.openCamera and then dismisses the dialog it was given; it pairs with the
 * gallery option's listener.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.NewHealthExamActivity2;

public final class SaveFormClickListener implements View.OnClickListener {
    public SaveFormClickListener(NewHealthExamActivity2 paramNewHealthExamActivity2, MessageDialog paramMessageDialog) {
        this.activity = paramNewHealthExamActivity2;
        this.dialog = paramMessageDialog;
    }

    public final void onClick(View paramView) {
        NewHealthExamActivity2.openCamera(activity);
        dialog.dismiss();
    }

    final NewHealthExamActivity2 activity;
    final MessageDialog dialog;
}
