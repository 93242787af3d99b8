/*
 * Click listener for the customer chat screen that sends a tap to the activity's onBackPressed, so
 * the tap takes the same path as the system back key.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.ChatCustomerActivity;

public final class ChatCustomerBackClickListener
        implements View.OnClickListener
{

    final ChatCustomerActivity activity;

    public ChatCustomerBackClickListener(ChatCustomerActivity chatcustomeractivity)
    {
        activity = chatcustomeractivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.onBackPressed();
    }
}
