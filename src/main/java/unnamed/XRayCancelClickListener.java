/*
 * Click listener that only dismisses its message dialog. The held X-ray activity is not touched by
 * the click, so the screen state stays as it was.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.DetailXRayActivity;

public final class XRayCancelClickListener implements View.OnClickListener {
    final DetailXRayActivity activity;
    final MessageDialog dialog;

    public XRayCancelClickListener(DetailXRayActivity activity, MessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
      this.dialog.dismiss();
    }
}
