/*
 * Result callback for the voice call whose success and error handlers only call
 * CallVoiceActivity2.getTag, leaving the activity and call state as they are.
 */
package unnamed;

import vn.elvefen.gongyi_member.activity.CallVoiceActivity2;

public final class VoiceCallEmptyCallback
        implements ApiCallback
{

    final CallVoiceActivity2 activity;

    public VoiceCallEmptyCallback(CallVoiceActivity2 callvoiceactivity2)
    {
        activity = callvoiceactivity2;
    }

    @Override
    public void onError(int i, String s)
    {
        CallVoiceActivity2.getTag();
    }

    @Override
    public void onSuccess(String s)
    {
        CallVoiceActivity2.getTag();
    }
}
