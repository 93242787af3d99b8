/*
 * ViewPager listener that records the newly selected page index in MainActivity through
 * setCurrentPage; scroll progress and scroll-state changes are ignored, so only a page selection
 * updates the stored index.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import vn.elvefen.gongyi_member.activity.MainActivity;

public final class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    public MainPageChangeListener(MainActivity paramMainActivity) {
        this.activity = paramMainActivity;
    }

    public final void onPageScrollStateChanged(int paramInt) {
    }

    public final void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {
    }

    public final void onPageSelected(int paramInt) {
        MainActivity.setCurrentPage(activity, paramInt);
    }

    final MainActivity activity;
}
