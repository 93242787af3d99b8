/*
 * Dialog click listener that clears the activity's stored X-ray bitmap, submits the X-ray with two
 * empty strings and "0", and then dismisses the dialog.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.DetailXRayActivity;

public final class XRayConfirmClickListener implements View.OnClickListener {
    final DetailXRayActivity activity;
    final MessageDialog dialog;

    public XRayConfirmClickListener(DetailXRayActivity activity, MessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
      // The bitmap is cleared before submitXray is called, so the submit runs after the stored
      // image is gone.
      DetailXRayActivity.clearXrayBitmap(this.activity);
      this.activity.submitXray("", "", "0");
        this.dialog.dismiss();
    }
}
