/*
 * Handles the result of a request made for the voice call. Success stores the parsed profile in
 * AppConfig.freeppSession before calling refreshCall. An error hangs up activity.callId through
 * FreeppSDK and calls finishCall.
 */
package unnamed;

import com.quarovex.freeppsdk.FreeppSDK;

import vn.elvefen.gongyi_member.activity.CallVoiceActivity2;

public final class VoiceCallCallback
        implements ApiCallback
{

    final CallVoiceActivity2 activity;

    public VoiceCallCallback(CallVoiceActivity2 callvoiceactivity2)
    {
        activity = callvoiceactivity2;
    }

    @Override
    public void onError(int i, String s)
    {
        FreeppSDK.getInstance().hangupCall(activity.callId);
        activity.finishCall();
    }

    @Override
    public void onSuccess(String s)
    {
        AppConfig.freeppSession = ParserUtility.parseMemberProfile(s);
        CallVoiceActivity2.refreshCall(activity);
    }
}
