/*
 * Shows a points history screen. onCreate reads a usage type from the TYPE_USED extra and picks
 * one of two fixed titles from it. It then fills an AmazingListView with the sections that
 * PointsHistoryFactory builds for that type, under a pinned section header.
 */
package vn.elvefen.gongyi_member.activity;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;

import com.foound.widget.AmazingListView;

import java.util.List;

import unnamed.CloseAction;
import unnamed.MemberPrefs;
import unnamed.PointsHistoryFactory;
import unnamed.PointsEntry;
import unnamed.PointsUsedSectionAdapter;

import vn.elvefen.gongyi_member.R;

public class DetailPointsUsedActivity extends BaseActivityAbs
{
    private String tag = DetailPointsUsedActivity.class.getName();
    private String token = "";
    AmazingListView pointsListView;
    PointsUsedSectionAdapter pointsAdapter;
    /**
     * Stays 0 when there are no extras or no TYPE_USED int; any nonzero value selects the other
     * title.
     */
    private int usedType = 0;


    @Override
    protected final int getLayoutId()
    {
        return R.layout.activity_used_points;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        token = MemberPrefs.getMemberString(this, MemberPrefs.tokenKey, "");

        if (getIntent().getExtras() != null)
        {
            Bundle bundle = getIntent().getExtras();
            usedType = bundle.getInt("TYPE_USED", 0);
        }

        String title = "";

        // For the title only zero versus nonzero counts; the full value still goes to
        // PointsHistoryFactory.
        if (usedType != 0)
        {
            title = "October, 2015";
        }
        else
        {
            title = "November, 2015";
        }
        setTitle(title);

        leftAction = new CloseAction(this);

        pointsListView = (AmazingListView) findViewById(R.id.amazing_point_listview);
        // The header is inflated with the list as parent only to get layout params. attachToRoot
        // false leaves it unattached, so it is given to setPinnedHeaderView alone.
        pointsListView.setPinnedHeaderView(
                LayoutInflater.from(this).inflate(R.layout.points_section_header, pointsListView, false));
        // Each pair holds one section's string and that section's entries, built for this usage
        // type.
        List<Pair<String, List<PointsEntry>>> points = PointsHistoryFactory.getPointsHistory(this, usedType);
        pointsAdapter = new PointsUsedSectionAdapter(this, this, points);
        pointsListView.setAdapter(pointsAdapter);
    }

}
