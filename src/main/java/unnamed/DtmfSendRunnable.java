/*
 * Sends the activity's pin code as DTMF on its current call through FreeppSDK, reading the call id
 * and pin code from CallSoftCamActivity at the moment run executes.
 */
package unnamed;

import com.quarovex.freeppsdk.FreeppSDK;

import vn.elvefen.gongyi_member.activity.CallSoftCamActivity;

public final class DtmfSendRunnable
        implements Runnable
{

    final CallSoftCamActivity activity;

    public DtmfSendRunnable(CallSoftCamActivity callsoftcamactivity)
    {
        activity = callsoftcamactivity;
    }

    @Override
    public final void run()
    {
        CallSoftCamActivity.getTag();
        (new StringBuilder("CALL ID: ")).append(CallSoftCamActivity.getCallId(activity)).append(", pinCode: ").append(CallSoftCamActivity.getPinCode(activity));
        // The whole pin code string goes to sendDTMF in this one call.
        FreeppSDK.getInstance().sendDTMF(CallSoftCamActivity.getCallId(activity), CallSoftCamActivity.getPinCode(activity), 0, 1);
        CallSoftCamActivity.getTag();
    }
}
