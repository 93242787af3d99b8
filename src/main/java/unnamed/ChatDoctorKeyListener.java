/*
 * Key listener for the doctor chat screen that returns false for every key, which leaves each key
 * event unconsumed so the view's own handling runs.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import vn.elvefen.gongyi_member.activity.ChatDoctorActivity2;

public final class ChatDoctorKeyListener
        implements android.view.View.OnKeyListener
{

    final ChatDoctorActivity2 activity;

    public ChatDoctorKeyListener(ChatDoctorActivity2 chatdoctoractivity2)
    {
        activity = chatdoctoractivity2;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyevent)
    {
        keyevent.getKeyCode();
        return false;
    }
}
