/*
 * Switches the camera of a video call on a worker thread, then posts message 1 to the activity's
 * handler whatever the outcome.
 */
package unnamed;

import com.quarovex.freeppsdk.FreeppSDK;

import vn.elvefen.gongyi_member.activity.CallVideoActivity2;

public final class CameraSwitchThread extends Thread
{

    final CallVideoActivity2 activity;

    public CameraSwitchThread(CallVideoActivity2 callvideoactivity2)
    {
        activity = callvideoactivity2;
    }

    @Override
    public final void run()
    {
        CallVideoActivity2.setCameraId(activity, CallVideoActivity2.getSessionState(activity));
        // The session state is flipped between 0 and 1 only when setCamera returns 0, so after a
        // failure the next run passes the same value again.
        if (FreeppSDK.getInstance().setCamera(CallVideoActivity2.getSessionState(activity)) == 0)
        {
            CallVideoActivity2.getTag();
            if (CallVideoActivity2.getSessionState(activity) == 1)
            {
                CallVideoActivity2.setSessionState(activity, 0);
            } else
            {
                CallVideoActivity2.setSessionState(activity, 1);
            }
        } else
        {
            CallVideoActivity2.getTag();
        }
        activity.handler.sendEmptyMessage(1);
    }
}
