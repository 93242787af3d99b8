/*
 * Touch listener bound to a chat activity. It returns false for every event, so touches are never
 * consumed and the view's normal handling still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import vn.elvefen.gongyi_member.activity.ChatDoctorActivity2;

public final class ChatDoctorTouchListener
    implements android.view.View.OnTouchListener
{

    final ChatDoctorActivity2 activity;

    public ChatDoctorTouchListener(ChatDoctorActivity2 chatdoctoractivity2)
    {
        super();
        activity = chatdoctoractivity2;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        return false;
    }
}
