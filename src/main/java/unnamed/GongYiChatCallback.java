/*
 * API callback for the doctor profile screen. On success it ignores the response body and opens
 * the doctor chat screen; on error it shows the code and message.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import vn.elvefen.gongyi_member.activity.ChatDoctorActivity2;
import vn.elvefen.gongyi_member.activity.DoctorProfileActivity2;

public final class GongYiChatCallback
        implements ApiCallback {
    final DoctorProfileActivity2 activity;

    public GongYiChatCallback(DoctorProfileActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        // The cast requires the screen's context to be an Activity.
        ErrorHandler.showError((Activity) DoctorProfileActivity2.getContext(activity), code, message);
    }

    @Override
    public void onSuccess(String response) {
        Intent intent = new Intent(DoctorProfileActivity2.getContext(activity), ChatDoctorActivity2.class);
        DoctorProfileActivity2.getContext(activity).startActivity(intent);
    }
}
