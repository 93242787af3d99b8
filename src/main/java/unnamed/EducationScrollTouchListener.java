/*
 * Touch listener that keeps a scrolling view's parent from taking over the view's touches.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import vn.elvefen.gongyi_member.activity.DoctorProfileActivity2;

public final class EducationScrollTouchListener
        implements View.OnTouchListener {
    final DoctorProfileActivity2 activity;

    public EducationScrollTouchListener(DoctorProfileActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Asks the parent not to intercept, so the inner view can scroll; returning false leaves
        // the event to the view itself.
        view.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }
}
