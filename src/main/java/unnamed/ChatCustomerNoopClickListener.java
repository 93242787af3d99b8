/*
 * Click listener whose onClick does nothing; attaching it makes a view clickable, so taps on that
 * view are taken with no effect.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.ChatCustomerActivity;

public final class ChatCustomerNoopClickListener
        implements View.OnClickListener {

    final ChatCustomerActivity activity;

    public ChatCustomerNoopClickListener(ChatCustomerActivity chatcustomeractivity) {
        activity = chatcustomeractivity;
    }

    @Override
    public void onClick(View view) {
    }
}
