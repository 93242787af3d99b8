/*
 * One-shot layout listener that, after the first layout pass, stores the starting vertical gap
 * between the top content and the action bar as pendingAction. ScrollAlphaListener divides by this
 * value.
 */
package unnamed;

import android.os.Build;
import android.view.ViewTreeObserver;

import vn.elvefen.gongyi_member.activity.DoctorProfileActivity2;

public final class TopContentLayoutListener
        implements ViewTreeObserver.OnGlobalLayoutListener {
    final DoctorProfileActivity2 activity;

    public TopContentLayoutListener(DoctorProfileActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // The listener removes itself so later layouts do not reset the stored gap. Below API 16
        // only the older removeGlobalOnLayoutListener is available.
        if (Build.VERSION.SDK_INT < 16) {
            DoctorProfileActivity2.getRlHeader(activity).getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else {
            DoctorProfileActivity2.getRlHeader(activity).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        DoctorProfileActivity2.getRlActions(activity).getLocationOnScreen(DoctorProfileActivity2.getLocationHeader(activity));
        this.activity.mRlTopContent.getLocationOnScreen(DoctorProfileActivity2.getLocationBottom(activity));
        // initial vertical distance between the top content and the action bar
        this.activity.pendingAction = (DoctorProfileActivity2.getLocationBottom(activity)[1] - DoctorProfileActivity2.getLocationHeader(activity)[1]);
    }
}
