/*
 * Lets the keyboard action key send the typed chat text. That one action is forwarded to the
 * activity's send routine and consumed with true; every other action returns false, so the system
 * handles it as usual.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import vn.elvefen.gongyi_member.activity.ChatDoctorActivity2;

public final class ChatDoctorEditorActionListener
    implements android.widget.TextView.OnEditorActionListener
{

    final ChatDoctorActivity2 activity;

    public ChatDoctorEditorActionListener(ChatDoctorActivity2 chatdoctoractivity2)
    {
        super();
        activity = chatdoctoractivity2;
    }

    @Override
    public final boolean onEditorAction(TextView textview, int i, KeyEvent keyevent)
    {
        // 4 is the "send" IME action
        if(i != 4)
            return false;
        else
            ChatDoctorActivity2.triggerSendText(activity);
        return true;
    }
}
