/*
 * Switches ProfileMemberActivity's header to the second tab: the second label gets repost_select
 * with green text, and the first gets post_unselect with gray text. It shows the first content
 * view and the scroll view and hides the second content view, undoing every property
 * ShowFirstTabListener sets.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.activity.ProfileMemberActivity;

public final class ShowSecondTabListener implements View.OnClickListener {
	final ProfileMemberActivity activity;
	
	public ShowSecondTabListener(ProfileMemberActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		ProfileMemberActivity.getFirstTextView(activity).setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.post_unselect, 0, 0);
		ProfileMemberActivity.getSecondTextView(activity).setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.repost_select, 0, 0);
		ProfileMemberActivity.getSecondTextView(activity).setTextColor(activity.getResources().getColor(R.color.green));
		ProfileMemberActivity.getFirstTextView(activity).setTextColor(activity.getResources().getColor(R.color.gray));
		ProfileMemberActivity.getFirstView(activity).setVisibility(View.VISIBLE);
		ProfileMemberActivity.getSecondView(activity).setVisibility(View.GONE);
		
		ProfileMemberActivity.getScrollView(activity).setVisibility(View.VISIBLE);
	}
}
