/*
 * List item click listener on the member screen that opens ProfileMemberActivity for any row.
 * Position, id and view are ignored, so every item leads to the same profile screen with no
 * extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import vn.elvefen.gongyi_member.activity.MemberActivity;
import vn.elvefen.gongyi_member.activity.ProfileMemberActivity;

public final class OpenProfileItemListener implements AdapterView.OnItemClickListener {
    public OpenProfileItemListener(MemberActivity paramMemberActivity) {
        this.activity = paramMemberActivity;
    }

    public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        activity.startActivity(new Intent(activity, ProfileMemberActivity.class));
    }

    final MemberActivity activity;
}
