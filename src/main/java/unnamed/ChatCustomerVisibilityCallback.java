/*
 * Makes the layout from getLayoutRoot visible again when onImeBack is called, undoing the hiding
 * done by ChatCustomerTouchListener; ChatCustomerKeyListener shows the same view on Enter.
 */
package unnamed;

import android.view.View;
import vn.elvefen.gongyi_member.activity.ChatCustomerActivity;

public final class ChatCustomerVisibilityCallback
        implements VisibilityCallback
{

    final ChatCustomerActivity activity;

    public ChatCustomerVisibilityCallback(ChatCustomerActivity chatcustomeractivity)
    {
        activity = chatcustomeractivity;
    }

    @Override
    public final void onImeBack()
    {
        ChatCustomerActivity.getLayoutRoot(activity).setVisibility(View.VISIBLE);
    }
}
