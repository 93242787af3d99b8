/*
 * Result callback for the video call whose success and error handlers only call
 * CallVideoActivity2.getTag, leaving the activity and call state as they are.
 */
package unnamed;

import vn.elvefen.gongyi_member.activity.CallVideoActivity2;

public final class VideoCallEmptyCallback
        implements ApiCallback
{

    final CallVideoActivity2 activity;

    public VideoCallEmptyCallback(CallVideoActivity2 callvideoactivity2)
    {
        activity = callvideoactivity2;
    }

    @Override
    public void onError(int i, String s)
    {
        CallVideoActivity2.getTag();
    }

    @Override
    public void onSuccess(String s)
    {
        CallVideoActivity2.getTag();
    }
}
