/*
 * Handles an X-ray result code on the UI thread for XRayResultCallback. A code of -1 shows the
 * export message, resets the activity to its default state and runs its back handling. Any other
 * code goes to ErrorHandler with an empty message.
 */
package unnamed;

import android.widget.Toast;

import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.activity.DetailXRayActivity;

final class XRayResultRunnable implements Runnable {
   final XRayResultCallback owner;
    final int resultCode;

    XRayResultRunnable(XRayResultCallback owner, int resultCode) {
        this.owner = owner;
        this.resultCode = resultCode;
    }

    @Override
    public final void run() {
        if (this.resultCode == -1) {
         Toast.makeText(this.owner.activity, this.owner.activity.getResources().getString(R.string.export_xray_message), Toast.LENGTH_SHORT).show();
         // The state is reset before runHandleBack, so the back handling starts from the default
         // state.
         DetailXRayActivity.setCurrentState(this.owner.activity, DetailXRayActivity.getDefaultState(this.owner.activity));
         DetailXRayActivity.runHandleBack(this.owner.activity);
        } else {
            ErrorHandler.showError(this.owner.activity, this.resultCode, "");
        }
    }
}
