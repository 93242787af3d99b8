/*
 * API callback for the GongYi doctor profile screen. On success it ignores the response body and
 * opens the doctor chat screen from that screen's context; on error it shows the code and message.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import vn.elvefen.gongyi_member.activity.ChatDoctorActivity2;
import vn.elvefen.gongyi_member.activity.DoctorGongYiProfileActivity2;

public final class GongYiProfileCallback
        implements ApiCallback {
    final DoctorGongYiProfileActivity2 activity;

    public GongYiProfileCallback(DoctorGongYiProfileActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        // The cast requires the screen's context to be an Activity.
        ErrorHandler.showError((Activity) DoctorGongYiProfileActivity2.getContext(activity), code, message);
    }

    @Override
    public void onSuccess(String response) {
        Intent intent = new Intent(DoctorGongYiProfileActivity2.getContext(activity), ChatDoctorActivity2.class);
        DoctorGongYiProfileActivity2.getContext(activity).startActivity(intent);
    }
}
