/*
 * Handles the doctor-list response for a video call. On success the first parsed Doctor becomes
 * the call's doctor and drives, in this order, callerName, the notification, the avatar load and
 * submitDoctor. An empty list opens the main screen instead. An error hangs up activity.callId and
 * calls finishCall.
 */
package unnamed;

import com.quarovex.freeppsdk.FreeppSDK;

import java.util.List;

import vn.elvefen.gongyi_member.activity.CallVideoActivity2;
import vn.elvefen.gongyi_member.object.Doctor;

public final class VideoCallDoctorCallback
        implements ApiCallback
{

    final CallVideoActivity2 activity;

    public VideoCallDoctorCallback(CallVideoActivity2 callvideoactivity2)
    {
        activity = callvideoactivity2;
    }

    @Override
    public void onError(int i, String s)
    {
        CallVideoActivity2.getTag();
        FreeppSDK.getInstance().hangupCall(activity.callId);
        activity.finishCall();
    }

    @Override
    public void onSuccess(String s)
    {
        CallVideoActivity2.getTag();
        List list = ParserUtility.parseDoctorList(s);
        CallVideoActivity2.getTag();
        (new StringBuilder("DOCTOR size: ")).append(list.size());
        // Only index 0 is used and extra doctors are ignored; with an empty list nothing is set on
        // the activity and the call screen is not finished here.
        if (list.size() > 0)
        {
            CallVideoActivity2.setDoctor(activity, (Doctor)list.get(0));
            activity.callerName = CallVideoActivity2.getDoctor(activity).getFullName();
            // The countdown view may be null, so it is checked. callerName is set either way.
            if (CallVideoActivity2.getCountdownText(activity) != null)
            {
                CallVideoActivity2.getCountdownText(activity).setText(activity.callerName);
            }
            activity.showInitNotification();
            // The photo URL is stored on the activity first, and loadAvatarFrom then reads it back
            // through getPhotoUrl.
            CallVideoActivity2.setPhotoUrl(activity, CallVideoActivity2.getDoctor(activity).avatar);
            CallVideoActivity2.loadAvatarFrom(activity, CallVideoActivity2.getPhotoUrl(activity));
            CallVideoActivity2.submitDoctor(activity);
            return;
        } else
        {
            AppUtils.openMainActivity(activity);
            return;
        }
    }
}
