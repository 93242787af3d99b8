/*
 * Touch listener for the customer chat screen that, on every touch event, hides the layout from
 * getLayoutRoot and asks for the soft keyboard to stay visible.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import vn.elvefen.gongyi_member.activity.ChatCustomerActivity;

public final class ChatCustomerTouchListener
        implements View.OnTouchListener
{

    final ChatCustomerActivity activity;

    public ChatCustomerTouchListener(ChatCustomerActivity chatcustomeractivity)
    {
        activity = chatcustomeractivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        ChatCustomerActivity.getLayoutRoot(activity).setVisibility(View.GONE);
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Returning false lets the view carry on handling the touch as usual;
        // ChatCustomerKeyListener and ChatCustomerVisibilityCallback make the layout visible
        // again.
        return false;
    }
}
