/*
 * Fades the doctor profile header and its name and title views as the page scrolls. On each change
 * it re-measures the content block and header on screen and stores their vertical gap as the
 * header offset. It then compares that gap with the scroll offset measured once by the layout
 * listener.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.DoctorGongYiProfileActivity2;

public final class DoctorProfileScrollListener implements ValueChangeListener {
   final DoctorGongYiProfileActivity2 activity;

   public DoctorProfileScrollListener(DoctorGongYiProfileActivity2 activity) {
      this.activity = activity;
    }

    @Override
    public final void onValueChanged(int max, int tick) {
        this.activity.mRlTopContent.getLocationOnScreen(DoctorGongYiProfileActivity2.getContentLocation(this.activity));
        DoctorGongYiProfileActivity2.getHeaderLayout(this.activity).getLocationOnScreen(DoctorGongYiProfileActivity2.getTopLocation(this.activity));
        DoctorGongYiProfileActivity2.setHeaderOffset(this.activity, DoctorGongYiProfileActivity2.getContentLocation(this.activity)[1] - DoctorGongYiProfileActivity2.getTopLocation(this.activity)[1]);
        // At or below zero the content has reached the header, so all three views are fully opaque
        // and shown.
        if (DoctorGongYiProfileActivity2.getHeaderOffset(this.activity) <= 0) {
         DoctorGongYiProfileActivity2.getHeaderLayout(this.activity).setAlpha(1.0F);
         DoctorGongYiProfileActivity2.getNameView(this.activity).setAlpha(1.0F);
         DoctorGongYiProfileActivity2.getTitleView(this.activity).setAlpha(1.0F);
         DoctorGongYiProfileActivity2.getNameView(this.activity).setVisibility(View.VISIBLE);
         DoctorGongYiProfileActivity2.getTitleView(this.activity).setVisibility(View.VISIBLE);
        } else {
            // This is the fraction of the starting gap already scrolled; with a scroll offset of
            // 300 and a header offset of 60, alpha is 240 / 300 = 0.8.
            float alphaValue = (float) (DoctorGongYiProfileActivity2.getScrollOffset(this.activity) - DoctorGongYiProfileActivity2.getHeaderOffset(this.activity)) / (float) DoctorGongYiProfileActivity2.getScrollOffset(this.activity);
            // A gap larger than the starting one gives a negative value, which is raised to 0.01
            // rather than 0.
            if (alphaValue < 0.0F) {
                alphaValue = 0.01F;
            }
         DoctorGongYiProfileActivity2.getHeaderLayout(this.activity).setAlpha(alphaValue);
            // Name and title appear only above 0.8. So the 0.8 above shows the header at 0.8 and
            // hides both, while a gap of 30 gives 0.9 and shows all three at 0.9.
            if (alphaValue > 0.8D) {
               DoctorGongYiProfileActivity2.getNameView(this.activity).setAlpha(alphaValue);
               DoctorGongYiProfileActivity2.getTitleView(this.activity).setAlpha(alphaValue);
               DoctorGongYiProfileActivity2.getNameView(this.activity).setVisibility(View.VISIBLE);
               DoctorGongYiProfileActivity2.getTitleView(this.activity).setVisibility(View.VISIBLE);
            } else {
               // INVISIBLE keeps their layout space, so nothing shifts when they reappear.
               DoctorGongYiProfileActivity2.getNameView(this.activity).setVisibility(View.INVISIBLE);
               DoctorGongYiProfileActivity2.getTitleView(this.activity).setVisibility(View.INVISIBLE);
            }
        }
    }
}
