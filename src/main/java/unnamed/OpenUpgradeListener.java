/*
 * Click listener on the member-type screen that starts UpgradeActivity with a plain explicit
 * Intent carrying no extras; the member-type screen stays beneath it in the back stack.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import vn.elvefen.gongyi_member.activity.MemberTypeActivity;
import vn.elvefen.gongyi_member.activity.UpgradeActivity;

public final class OpenUpgradeListener implements View.OnClickListener {
    public OpenUpgradeListener(MemberTypeActivity paramMemberTypeActivity) {
        this.activity = paramMemberTypeActivity;
    }

    public final void onClick(View paramView) {
        activity.startActivity(new Intent(activity, UpgradeActivity.class));
    }

    final MemberTypeActivity activity;
}
