/*
 * One-shot layout listener that measures, once layout is done, how far the top content block sits
 * below the header. It stores that distance as the scroll offset, which the scroll listener
 * divides by.
 */
package unnamed;

import android.os.Build;
import android.view.ViewTreeObserver;

import vn.elvefen.gongyi_member.activity.DoctorGongYiProfileActivity2;

public final class DoctorProfileLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   final DoctorGongYiProfileActivity2 activity;

   public DoctorProfileLayoutListener(DoctorGongYiProfileActivity2 activity) {
      this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        // It removes itself first so the measurement runs only on the first layout pass; below API
        // 16 only the older method name exists.
        if (Build.VERSION.SDK_INT < 16) {
         DoctorGongYiProfileActivity2.getRootLayout(this.activity).getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else {
         DoctorGongYiProfileActivity2.getRootLayout(this.activity).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }

      DoctorGongYiProfileActivity2.getHeaderLayout(this.activity).getLocationOnScreen(DoctorGongYiProfileActivity2.getTopLocation(this.activity));
        this.activity.mRlTopContent.getLocationOnScreen(DoctorGongYiProfileActivity2.getContentLocation(this.activity));
        // Index 1 of each array is the screen y; for example, content at y 420 and header at y 120
        // give an offset of 300.
        DoctorGongYiProfileActivity2.setScrollOffset(this.activity, DoctorGongYiProfileActivity2.getContentLocation(this.activity)[1] - DoctorGongYiProfileActivity2.getTopLocation(this.activity)[1]);
    }
}
