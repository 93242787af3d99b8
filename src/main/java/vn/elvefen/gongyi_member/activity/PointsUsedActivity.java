/*
 * Shows a points-used summary. onCreate reads the member token from MemberPrefs and an optional
 * "TYPE_USED" int, binds the summary text views, and picks one of two fixed month titles by that
 * type. The detail button opens DetailPointsUsedActivity with the same "TYPE_USED" value, and
 * finishScreen lets outside code close the screen.
 */
package vn.elvefen.gongyi_member.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import unnamed.PointsUsedCloseListener;
import unnamed.MemberPrefs;

import vn.elvefen.gongyi_member.R;

/*
 * Used Point Activity
 */
public class PointsUsedActivity extends BaseActivityAbs {

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_point_used;
    }

    private TextView totalPointsText;
    private TextView usedPointsText;
    private TextView earnedPointsText;
    private TextView usedPointsValueText;
    private TextView expiredPointsText;
    private TextView balanceText;

    private TextView earnedPointsValue;
    private TextView usedPointsValue;
    private TextView expiredPointsValue;
    private Button detailButton;
    private String className = PointsUsedActivity.class.getName();
    private String storedValue = "";
    /**
     * Stays 0 when the Intent has no extras; any nonzero value selects the other title.
     */
    private int usedType = 0;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        storedValue = MemberPrefs.getMemberString(this,
                MemberPrefs.tokenKey, "");
        if (getIntent().getExtras() != null) {
            usedType = getIntent().getExtras().getInt("TYPE_USED", 0);
        }
        new StringBuilder(" Type = ").append(usedType);
        totalPointsText = (TextView) findViewById(R.id.tv_used_current);
        usedPointsText = (TextView) findViewById(R.id.tv_monthly_used_points);
        earnedPointsText = (TextView) findViewById(R.id.tv_used_current_earned);
        // earnedPointsText and earnedPointsValue point at the same TextView, as do the used and
        // expired pairs below.
        earnedPointsValue = (TextView) findViewById(R.id.tv_used_current_earned);
        usedPointsValueText = (TextView) findViewById(R.id.tv_used_current_use);
        usedPointsValue = (TextView) findViewById(R.id.tv_used_current_use);
        expiredPointsText = (TextView) findViewById(R.id.tv_used_current_expired);
        expiredPointsValue = (TextView) findViewById(R.id.tv_used_current_expired);
        balanceText = (TextView) findViewById(R.id.tv_used_current_balance);

        detailButton = (Button) findViewById(R.id.btn_detail);

        if (usedType != 0) {
            setTitle("October, 2015");
        } else {
            setTitle("November, 2015");
        }

        // Back is handled by a PointsUsedCloseListener bound to this activity.
        backAction = new PointsUsedCloseListener(this);
        detailButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; then only the detail button is acted on here.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.btn_detail:
                Intent intent = new Intent(this, DetailPointsUsedActivity.class);
                intent.putExtra("TYPE_USED", usedType);
                startActivity(intent);
                break;
        }
    }

    /**
     * Static so that listener classes holding the activity can close it.
     */
    public static void finishScreen(PointsUsedActivity activity) {
        activity.finish();
    }
}
