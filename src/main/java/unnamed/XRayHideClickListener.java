/*
 * Hides the X-ray image view, dismisses the dialog and clears the stored X-ray bitmap, in that
 * order.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.DetailXRayActivity;

public final class XRayHideClickListener implements View.OnClickListener {
    final DetailXRayActivity activity;
    final MessageDialog dialog;

    public XRayHideClickListener(DetailXRayActivity activity, MessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
      // INVISIBLE keeps the view's layout space, unlike GONE, so the surrounding layout does not
      // move.
      DetailXRayActivity.getXrayImageView(this.activity).setVisibility(View.INVISIBLE);
        this.dialog.dismiss();
      DetailXRayActivity.clearXrayBitmap(this.activity);
    }
}
