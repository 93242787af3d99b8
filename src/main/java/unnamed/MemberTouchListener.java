/*
 * Touch listener for the member screen. On a press it hides two panels and asks the window to keep
 * the soft keyboard hidden. It returns false, so the touched view still handles the event
 * normally.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import vn.elvefen.gongyi_member.activity.MemberActivity;

public final class MemberTouchListener implements View.OnTouchListener {
    public MemberTouchListener(MemberActivity paramMemberActivity) {
        this.activity = paramMemberActivity;
    }

    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        // Action 0 is MotionEvent.ACTION_DOWN, so this runs once at the start of each gesture, not
        // on moves or release.
        if (paramMotionEvent.getAction() == 0) {
            MemberActivity.getFirstPanel(activity).setVisibility(View.GONE);
            MemberActivity.getSecondPanel(activity).setVisibility(View.GONE);
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        return false;
    }

    final MemberActivity activity;
}
