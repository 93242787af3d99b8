/*
 * IndexCallback that wraps the result code in an XRayResultRunnable and runs it on the X-ray
 * activity's UI thread, where toasts and view changes are allowed.
 */
package unnamed;

import vn.elvefen.gongyi_member.activity.DetailXRayActivity;

public final class XRayResultCallback implements IndexCallback {
   final DetailXRayActivity activity;

   public XRayResultCallback(DetailXRayActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void onIndexSelected(int index) {
        this.activity.runOnUiThread(new XRayResultRunnable(this, index));
    }
}
