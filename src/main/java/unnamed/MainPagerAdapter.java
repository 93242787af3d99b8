/*
 * Fragment pager adapter for the main screen's four pages: AskDoctorFragment at 0,
 * AnalysisFragment at 1, FragmentInformation at 2 and FragmentMore at 3. FragmentPagerAdapter
 * calls getItem only for a position that has no fragment yet, so each call builds a fresh
 * instance.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import vn.elvefen.gongyi_member.fragments.AnalysisFragment;
import vn.elvefen.gongyi_member.fragments.AskDoctorFragment;
import vn.elvefen.gongyi_member.fragments.FragmentInformation;
import vn.elvefen.gongyi_member.fragments.FragmentMore;

public final class MainPagerAdapter extends FragmentPagerAdapter {
    /**
     * Page count returned by getCount. getItem has cases only for 0 through 3, so raising this
     * sends the extra positions to the default case.
     */
    private static int pageCount = 4;

    public MainPagerAdapter(FragmentManager paramFragmentManager) {
        super(paramFragmentManager);
    }

    public final int getCount() {
        return pageCount;
    }

    public final Fragment getItem(int paramInt) {
        Fragment localFragment;
        switch (paramInt) {
            case 0:
                localFragment = AskDoctorFragment.newInstance("Page # 1");
                break;
            case 1:
                localFragment = AnalysisFragment.newInstance("Page # 3");
                break;
            case 2:
                localFragment = FragmentInformation.newInstance("Page # 4");
                break;
            case 3:
                localFragment = FragmentMore.newInstance();
                break;
            // A position outside 0 to 3 gets another AskDoctorFragment instead of failing.
            default:
                localFragment = AskDoctorFragment.newInstance("Page # 1");
                break;
        }
        return localFragment;
    }

    /**
     * Titles are the zero-based index, for example "Page 2" for position 2, and are unrelated to
     * the labels passed to newInstance above.
     */
    public final CharSequence getPageTitle(int paramInt) {
        return "Page " + paramInt;
    }
}
