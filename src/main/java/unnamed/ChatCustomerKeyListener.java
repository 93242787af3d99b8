/*
 * Key listener for the customer chat screen that shows the layout from getLayoutRoot again when
 * key code 66 (KeyEvent.KEYCODE_ENTER) arrives.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import vn.elvefen.gongyi_member.activity.ChatCustomerActivity;

public final class ChatCustomerKeyListener
        implements android.view.View.OnKeyListener
{

    final ChatCustomerActivity activity;

    public ChatCustomerKeyListener(ChatCustomerActivity chatcustomeractivity)
    {
        activity = chatcustomeractivity;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyevent)
    {
        if (keyevent.getKeyCode() == 66)
        {
            ChatCustomerActivity.getLayoutRoot(activity).setVisibility(View.VISIBLE);
        }
        // Returning false leaves the key unconsumed, so the view still handles Enter itself; both
        // the key-down and key-up events reach the check above.
        return false;
    }
}
