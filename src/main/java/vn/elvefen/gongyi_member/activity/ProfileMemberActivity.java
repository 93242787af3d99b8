/*
 * Builds a profile screen with a list bound to an initially empty HealthExamItem list, a scrolling
 * area and two tab labels whose clicks go to ShowFirstTabListener and ShowSecondTabListener. The
 * static getters hand those outside listeners the private views and labels set up in onCreate, so
 * tab switching happens outside this class. The screen starts with the first line and the scroll
 * area visible and the second label drawn in the disabled colour. The button's clicks go to
 * OpenChatClickListener.
 */
package vn.elvefen.gongyi_member.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.HealthExamItem;
import unnamed.OpenChatClickListener;
import unnamed.PairAdapter;
import unnamed.ShowFirstTabListener;
import unnamed.ShowSecondTabListener;

import vn.elvefen.gongyi_member.R;

public class ProfileMemberActivity extends Activity {
    private ScrollView scrollView;
    private View firstView, secondView;
    private PairAdapter adapter;
    private List<HealthExamItem> items;
    private ListView listView;

    private TextView firstTextView, secondTextView;
    private Button button;

    /**
     * These static accessors take the activity as an argument so listener classes in another
     * package can read its private fields. They return null until onCreate has assigned the views.
     */
    public static ScrollView getScrollView(ProfileMemberActivity activity) {
        return activity.scrollView;
    }

    public static View getFirstView(ProfileMemberActivity activity) {
        return activity.firstView;
    }

    public static View getSecondView(ProfileMemberActivity activity) {
        return activity.secondView;
    }

    public static TextView getFirstTextView(ProfileMemberActivity activity) {
        return activity.firstTextView;
    }

    public static TextView getSecondTextView(ProfileMemberActivity activity) {
        return activity.secondTextView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // Installs the lax thread policy from SplashActivity2 so work done on the main thread by
        // this screen's collaborators is not reported.
        SplashActivity2.disableStrictMode();

        listView = (ListView) findViewById(R.id.report_list);
        // The list starts empty and nothing in this class adds to it.
        items = new ArrayList<HealthExamItem>();
        adapter = new PairAdapter(ProfileMemberActivity.this, items);
        listView.setAdapter(adapter);

        scrollView = (ScrollView) findViewById(R.id.push_box);
        secondView = findViewById(R.id.second_line);
        firstView = findViewById(R.id.first_line);
        firstView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.VISIBLE);

        firstTextView = (TextView) findViewById(R.id.upper);
        secondTextView = (TextView) findViewById(R.id.under);
        // Only the second label is greyed here, so the first label and the visible first line
        // together form the starting state.
        secondTextView.setTextColor(getResources().getColor(R.color.disable));

        button = (Button) findViewById(R.id.changes);
        button.setOnClickListener(new OpenChatClickListener(ProfileMemberActivity.this));

        firstTextView.setOnClickListener(new ShowFirstTabListener(this));
        secondTextView.setOnClickListener(new ShowSecondTabListener(this));
    }
}
