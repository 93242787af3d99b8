/*
 * Shows a list of member names read from the member_names string array, and gives the close
 * button, the list's rows and the list's touches each a listener built over this activity. The two
 * panels are kept in fields that onCreate sets, and static getters hand them out, so the getters
 * return null until onCreate has run.
 */
package vn.elvefen.gongyi_member.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import unnamed.CloseActivityListener;
import unnamed.MemberTouchListener;
import unnamed.OpenProfileItemListener;

import vn.elvefen.gongyi_member.R;

/**
 * Member list with two panels above it. Touching the list hides both panels; any row opens
 * ProfileMemberActivity.
 */
public class MemberActivity extends Activity {
    private View firstPanel, secondPanel;

    public static View getFirstPanel(MemberActivity activity) {
        return activity.firstPanel;
    }

    public static View getSecondPanel(MemberActivity activity) {
        return activity.secondPanel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member);

        firstPanel = findViewById(R.id.member_first_panel);
        secondPanel = findViewById(R.id.member_second_panel);
        findViewById(R.id.member_close).setOnClickListener(new CloseActivityListener(this));

        // The rows come from resources, not from a request, so the list changes only when the
        // app's resources do.
        ListView listView = (ListView) findViewById(R.id.member_list);
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.member_names)));
        listView.setOnItemClickListener(new OpenProfileItemListener(this));
        listView.setOnTouchListener(new MemberTouchListener(this));
    }
}
