/*
 * Switches ProfileMemberActivity's two-tab header to the first tab: the first label gets
 * post_select with green text, and the second gets repost_unselect with gray text. It then hides
 * the first content view and the scroll view and shows the second content view.
 * ShowSecondTabListener reverses each of these changes.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.activity.ProfileMemberActivity;

public final class ShowFirstTabListener implements View.OnClickListener {
	final ProfileMemberActivity activity;
	
	public ShowFirstTabListener(ProfileMemberActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		ProfileMemberActivity.getFirstTextView(activity).setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.post_select,	0, 0);
		ProfileMemberActivity.getSecondTextView(activity).setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.repost_unselect, 0, 0);
		ProfileMemberActivity.getFirstTextView(activity).setTextColor(activity.getResources().getColor(R.color.green));
		ProfileMemberActivity.getSecondTextView(activity).setTextColor(activity.getResources().getColor(R.color.gray));
		ProfileMemberActivity.getFirstView(activity).setVisibility(View.GONE);
		ProfileMemberActivity.getSecondView(activity).setVisibility(View.VISIBLE);
		
		ProfileMemberActivity.getScrollView(activity).setVisibility(View.GONE);
	}
}
