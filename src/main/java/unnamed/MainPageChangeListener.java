package unnamed;

import vn.elvefen.gongyi_member.activity.MainActivity;

/**
 * Records only the selected page index in MainActivity. Scroll position and scroll-state callbacks
 * are ignored.
 */
public final class MainPageChangeListener implements PageChangeListener {
    public MainPageChangeListener(MainActivity paramMainActivity) {
        this.activity = paramMainActivity;
    }

    public final void onPageScrollStateChanged(int paramInt) {
    }

    public final void onPageScrolled(int paramInt1, float paramFloat) {
    }

    public final void onPageSelected(int paramInt) {
        MainActivity.setCurrentPage(activity, paramInt);
    }

    final MainActivity activity;
}
