package unnamed;

import android.view.View;

import com.quarovex.freeppsdk.FreeppSDK;

import vn.elvefen.gongyi_member.HealthyApplication;
import vn.elvefen.gongyi_member.activity.CallSoftCamActivity;

/**
 * Ends the current call from the call screen.
 */
public final class HangUpClickListener
        implements android.view.View.OnClickListener
{

    final CallSoftCamActivity activity;

    public HangUpClickListener(CallSoftCamActivity callsoftcamactivity)
    {
        activity = callsoftcamactivity;
    }

    @Override
    public void onClick(View view)
    {
        // Order: mark the call as rejecting, play the ringback tone, then ask the SDK to hang up.
        CallSoftCamActivity.markRejecting(activity);
        VoicePlayer.getInstance().playRingback();
        FreeppSDK.getInstance().hangupCall(CallSoftCamActivity.getCallId(activity));
        // When this screen is the task root, finishing alone would leave no activity, so the main
        // screen is opened first. HealthyApplication.inCall is cleared only on this path.
        if (activity.isTaskRoot())
        {
            CallSoftCamActivity.getTag();
            HealthyApplication.inCall = false;
            AppUtils.openMainActivity(activity);
            activity.finish();
            return;
        } else
        {
            CallSoftCamActivity.getTag();
            activity.hangUp();
            return;
        }
    }
}
