package unnamed;

import android.view.MotionEvent;
import android.view.View;

import vn.elvefen.gongyi_member.activity.MemberActivity;

public final class MemberTouchListener implements View.OnTouchListener {
    public MemberTouchListener(MemberActivity paramMemberActivity) {
        this.activity = paramMemberActivity;
    }

    /**
     * On ACTION_DOWN, hides both panels (GONE) and requests a hidden soft keyboard. Returns false
     * so the view still handles the touch.
     */
    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        if (paramMotionEvent.getAction() == 0) {
            MemberActivity.getFirstPanel(activity).setVisibility(8);
            MemberActivity.getSecondPanel(activity).setVisibility(8);
            activity.getWindow().setSoftInputMode(2);
        }
        return false;
    }

    final MemberActivity activity;
}
