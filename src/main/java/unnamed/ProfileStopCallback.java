/*
 * API callback for switching whether the doctor's messages are stopped. Either outcome closes the
 * profile dialog if one exists and is showing. Errors also show the message as a toast; success
 * flips the stored state and sends the matching auto-reply.
 */
package unnamed;

import android.widget.Toast;

import vn.elvefen.gongyi_member.activity.DoctorProfileActivity2;

public final class ProfileStopCallback
        implements ApiCallback {
    final DoctorProfileActivity2 activity;

    public ProfileStopCallback(DoctorProfileActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        Toast.makeText(DoctorProfileActivity2.getContext(activity), message, Toast.LENGTH_SHORT).show();
        // The null and isShowing checks let this run when no dialog was created or it is already
        // closed.
        if ((DoctorProfileActivity2.getDialog(this.activity) != null) && (DoctorProfileActivity2.getDialog(this.activity).isShowing())) {
            DoctorProfileActivity2.getDialog(this.activity).dismiss();
        }
    }

    @Override
    public void onSuccess(String response) {
        if ((DoctorProfileActivity2.getDialog(this.activity) != null) && (DoctorProfileActivity2.getDialog(this.activity).isShowing())) {
            DoctorProfileActivity2.getDialog(this.activity).dismiss();
        }
        DoctorProfileActivity2.markProfileChanged(activity);
        // true ^ x equals !x, so the flag flips; it is then copied to the doctor and read by the
        // auto-reply, which therefore reports the new state.
        DoctorProfileActivity2.setIsMsgStopped(activity, true ^ DoctorProfileActivity2.isMsgStopped(activity));
        DoctorProfileActivity2.getDoctor(activity).stopMessage = DoctorProfileActivity2.isMsgStopped(activity);
        MessageHelper.sendAutoReply(DoctorProfileActivity2.isMsgStopped(activity), DoctorProfileActivity2.getDoctor(activity), "text/stop_message");
    }
}
