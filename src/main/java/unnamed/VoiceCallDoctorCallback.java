/*
 * Handles the doctor-list response for a voice call. On success the first parsed Doctor becomes
 * the call's doctor, which fills callerName and the name view, shows the notification and then
 * supplies the avatar for the requests that follow. An empty list opens the main screen. An error
 * hangs up activity.callId and calls finishCall.
 */
package unnamed;

import com.quarovex.freeppsdk.FreeppSDK;

import java.util.List;

import vn.elvefen.gongyi_member.activity.CallVoiceActivity2;
import vn.elvefen.gongyi_member.object.Doctor;

public final class VoiceCallDoctorCallback
        implements ApiCallback
{

    final CallVoiceActivity2 activity;

    public VoiceCallDoctorCallback(CallVoiceActivity2 callvoiceactivity2)
    {
        activity = callvoiceactivity2;
    }

    @Override
    public void onError(int i, String s)
    {
        CallVoiceActivity2.getTag();
        FreeppSDK.getInstance().hangupCall(activity.callId);
        activity.finishCall();
    }

    @Override
    public void onSuccess(String s)
    {
        CallVoiceActivity2.getTag();
        List list = ParserUtility.parseDoctorList(s);
        CallVoiceActivity2.getTag();
        (new StringBuilder("DOCTOR size: ")).append(list.size());
        // Only index 0 is used; with an empty list nothing is set on the activity and the call
        // screen itself is not finished here, only the main activity opened.
        if (list.size() > 0)
        {
            CallVoiceActivity2.setDoctor(activity, (Doctor)list.get(0));
            activity.callerName = CallVoiceActivity2.getDoctor(activity).getFullName();
            // The name view may be null, so it is checked. callerName is set either way.
            if (CallVoiceActivity2.getTextDoctorName(activity) != null)
            {
                CallVoiceActivity2.getTextDoctorName(activity).setText(activity.callerName);
            }
            activity.showInitNotification();
            // avatar is stored on the activity before sendRequest receives it. sendCallRequest
            // runs last.
            activity.avatar = CallVoiceActivity2.getDoctor(activity).avatar;
            CallVoiceActivity2.sendRequest(activity, activity.avatar);
            CallVoiceActivity2.sendCallRequest(activity);
            return;
        } else
        {
            AppUtils.openMainActivity(activity);
            return;
        }
    }
}
