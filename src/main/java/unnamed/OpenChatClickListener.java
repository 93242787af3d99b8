/*
 * Click handler that starts ChatCustomerActivity from the ProfileMemberActivity it holds, using an
 * explicit Intent without extras. The profile activity is not finished.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import vn.elvefen.gongyi_member.activity.ChatCustomerActivity;
import vn.elvefen.gongyi_member.activity.ProfileMemberActivity;

public final class OpenChatClickListener implements View.OnClickListener {
	final ProfileMemberActivity activity;
	
	public OpenChatClickListener(ProfileMemberActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent chat = new Intent(activity, ChatCustomerActivity.class);
		activity.startActivity(chat);
	}
}
