/*
 * Forwards a state change to the resize layout's message queue. A ChatDoctorVisibilityRunnable
 * carrying the flag is posted with zero delay, so the layout change runs on a later pass of the
 * queue rather than inside this callback.
 */
package unnamed;

import vn.elvefen.gongyi_member.activity.ChatDoctorActivity2;

public final class ChatDoctorVisibilityCallback
    implements StateChangeListener
{

    final ChatDoctorActivity2 activity;

    public ChatDoctorVisibilityCallback(ChatDoctorActivity2 chatdoctoractivity2)
    {
        super();
        activity = chatdoctoractivity2;
    }

    @Override
    public final void onStateChanged(boolean flag)
    {
        ChatDoctorActivity2.getResizeLayout(activity).postDelayed(new ChatDoctorVisibilityRunnable(this, flag), 0L);
    }
}
