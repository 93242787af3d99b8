/*
 * Click listener that finishes the member screen on any tap, returning to whatever activity sits
 * below it in the back stack.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.MemberActivity;

public final class CloseActivityListener implements View.OnClickListener {
    public CloseActivityListener(MemberActivity paramMemberActivity) {
        this.activity = paramMemberActivity;
    }

    public final void onClick(View paramView) {
        activity.finish();
    }

    final MemberActivity activity;
}
