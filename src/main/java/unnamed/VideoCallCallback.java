/*
 * Handles the result of a request made for the video call. Success parses the response into
 * AppConfig.freeppSession and continues with runStartCall. An error hangs up activity.callId
 * through FreeppSDK and calls finishCall.
 */
package unnamed;

import com.quarovex.freeppsdk.FreeppSDK;

import vn.elvefen.gongyi_member.activity.CallVideoActivity2;

public final class VideoCallCallback
        implements ApiCallback
{

    final CallVideoActivity2 activity;

    public VideoCallCallback(CallVideoActivity2 callvideoactivity2)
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
        AppConfig.freeppSession = ParserUtility.parseMemberProfile(s);
        CallVideoActivity2.runStartCall(activity);
    }
}
