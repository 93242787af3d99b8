/*
 * Click listener that forwards a tap to MemberTypeActivity.onBackPressed, so the button behaves
 * like the system back key, including any override that activity defines.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.MemberTypeActivity;

public final class BackClickListener implements View.OnClickListener {
    public BackClickListener(MemberTypeActivity paramMemberTypeActivity) {
        this.activity = paramMemberTypeActivity;
    }

    public final void onClick(View paramView) {
        activity.onBackPressed();
    }

    final MemberTypeActivity activity;
}
