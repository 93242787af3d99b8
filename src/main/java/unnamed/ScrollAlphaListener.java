/*
 * Scroll handler that fades in the profile screen's action bar and name labels as the top content
 * moves up toward the bar. It measures both views on each change and compares their gap with
 * pendingAction, the starting gap set by TopContentLayoutListener.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.DoctorProfileActivity2;

public final class ScrollAlphaListener
        implements ValueChangeListener {
    final DoctorProfileActivity2 activity;

    public ScrollAlphaListener(DoctorProfileActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(int x, int y) {
        this.activity.mRlTopContent.getLocationOnScreen(DoctorProfileActivity2.getLocationBottom(activity));
        DoctorProfileActivity2.getRlActions(activity).getLocationOnScreen(DoctorProfileActivity2.getLocationHeader(activity));
        // Index 1 of each location array is the on-screen y coordinate, so pendingArg is how far
        // the top content still sits below the action bar.
        this.activity.pendingArg = (DoctorProfileActivity2.getLocationBottom(activity)[1] - DoctorProfileActivity2.getLocationHeader(activity)[1]);
        float f;
        // At zero or less the content has reached the bar, so all three views are fully opaque and
        // visible.
        if (this.activity.pendingArg <= 0) {
            DoctorProfileActivity2.getRlActions(activity).setAlpha(1.0F);
            DoctorProfileActivity2.getTvName(activity).setAlpha(1.0F);
            DoctorProfileActivity2.getTvNameTitle(activity).setAlpha(1.0F);
            DoctorProfileActivity2.getTvName(activity).setVisibility(View.VISIBLE);
            DoctorProfileActivity2.getTvNameTitle(activity).setVisibility(View.VISIBLE);
            return;
        } else {
            // fade in proportionally to how far the top content has scrolled up
            f = (float) (this.activity.pendingAction - this.activity.pendingArg) / this.activity.pendingAction;
            // When the content sits further below than at the start, f goes negative and is raised
            // to 0.01.
            if (f < 0.0F) {
                f = 0.01F;
            }
            DoctorProfileActivity2.getRlActions(activity).setAlpha(f);
            // For example, pendingAction 400 with pendingArg 100 gives f 0.75, so the bar is at
            // 0.75 and the names are hidden. pendingArg 40 gives 0.9, which shows them at that
            // alpha.
            if (f > 0.8D) {
                DoctorProfileActivity2.getTvName(activity).setAlpha(f);
                DoctorProfileActivity2.getTvNameTitle(activity).setAlpha(f);
                DoctorProfileActivity2.getTvName(activity).setVisibility(View.VISIBLE);
                DoctorProfileActivity2.getTvNameTitle(activity).setVisibility(View.VISIBLE);
                return;
            } else {
                DoctorProfileActivity2.getTvName(activity).setVisibility(View.INVISIBLE);
                DoctorProfileActivity2.getTvNameTitle(activity).setVisibility(View.INVISIBLE);
                return;
            }
        }
    }
}
