/*
 * Click listener whose only effect is dismissing its message dialog. The X-ray activity it holds
 * is not used by the click, and no screen state changes.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.DetailXRayActivity;

public final class XRayDismissClickListener implements View.OnClickListener {
    final DetailXRayActivity activity;
    final MessageDialog dialog;

    public XRayDismissClickListener(DetailXRayActivity activity, MessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
