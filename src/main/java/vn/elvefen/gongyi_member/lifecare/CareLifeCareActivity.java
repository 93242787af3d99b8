/*
 * Shows the member's care list. onCreate reads the stored token and starts the care-list request,
 * passing a CareListCallback built from this activity. The static accessors give that callback the
 * list, the adapter and the ListView, and the setters return the value they store. The list is
 * requested only on create, not again on resume.
 */
package vn.elvefen.gongyi_member.lifecare;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiRequests;
import unnamed.CareLifeFinishAction;
import unnamed.CareListCallback;
import unnamed.LifecareListAdapter;
import unnamed.MemberPrefs;
import unnamed.CareListEntry;

import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.activity.BaseActivityAbs;

public class CareLifeCareActivity extends BaseActivityAbs {

    private TextView titleView;
    private ImageView headerImage;
    private ListView listView;
    /**
     * Starts as an empty list, so getItems never returns null before a response arrives; adapter
     * stays null until set through setAdapter.
     */
    private List<CareListEntry> items = new ArrayList<>();
    private LifecareListAdapter adapter;
    private String token;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_care_life_care;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty string is used when no token is stored.
        token = MemberPrefs.getMemberString(this, MemberPrefs.tokenKey, "");
        listView = (ListView) findViewById(R.id.css_listLifeCare);
        titleView = (TextView) findViewById(R.id.htb_title);
        headerImage = (ImageView) findViewById(R.id.img_left);
        // The second argument is always sent as an empty string.
        ApiRequests.getCareList(CareLifeCareActivity.this, token, "", new CareListCallback(CareLifeCareActivity.this));
        setTitle(getString(R.string.care_life_care_title));
        // Handles the header's left button.
        leftAction = new CareLifeFinishAction(CareLifeCareActivity.this);
    }

    // Accessors used by CareListCallback; setters return the value passed in.
    public static List<CareListEntry> getItems(CareLifeCareActivity context) {
        return context.items;
    }

    public static List<CareListEntry> setItems(CareLifeCareActivity context, List<CareListEntry> items) {
        context.items = items;
        return items;
    }

    public static LifecareListAdapter getAdapter(CareLifeCareActivity context) {
        return context.adapter;
    }

    public static LifecareListAdapter setAdapter(CareLifeCareActivity context, LifecareListAdapter adapter) {
        context.adapter = adapter;
        return adapter;
    }

    public static ListView getListView(CareLifeCareActivity context) {
        return context.listView;
    }
}
