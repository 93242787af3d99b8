/*
 * ActionCallback whose perform runs the X-ray activity's back handling through its static
 * runHandleBack helper and does nothing more.
 */
package unnamed;

import vn.elvefen.gongyi_member.activity.DetailXRayActivity;

public final class XRayRetryAction implements ActionCallback {
   final DetailXRayActivity activity;

   public XRayRetryAction(DetailXRayActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void perform() {
      DetailXRayActivity.runHandleBack(this.activity);
    }
}
