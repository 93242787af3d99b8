/*
 * Lists the members this account shares with. onCreate fetches the list with a
 * ShareListLoadCallback, and every onResume fetches it again with a ShareListRefreshCallback; on
 * first start both run, so two requests go out. The callbacks receive this activity and can store
 * the result through setItems, then rebind the ListView through updateAdapter. The header's right
 * icon is shown with an add image, and rightAction is set to a ShareOpenSearchAction.
 */
package vn.elvefen.gongyi_member.lifecare;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiRequests;
import unnamed.LifecareListAdapter;
import unnamed.MemberPrefs;
import unnamed.ShareListEntry;
import unnamed.ShareListFinishAction;
import unnamed.ShareListLoadCallback;
import unnamed.ShareListRefreshCallback;
import unnamed.ShareOpenSearchAction;

import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.activity.BaseActivityAbs;

public class ShareListActivity extends BaseActivityAbs {

    private TextView titleView;
    private ImageView backButton;
    private ImageView addButton;
    private ListView listView;
    /**
     * Package-private, and replaced by a new adapter on every showShareList call.
     */
    LifecareListAdapter adapter;
    private List<ShareListEntry> items = new ArrayList<>();
    /**
     * Public and static, so every instance shares it, and each onCreate overwrites it with the
     * stored token ("" when none).
     */
    public static String token;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_share_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        token = MemberPrefs.getMemberString(this, MemberPrefs.tokenKey, "");
        new StringBuilder(" mToken: ").append(token);

        // The request is sent before the views are looked up; showShareList needs listView to be
        // non-null when it runs.
        ApiRequests.getShareList(ShareListActivity.this, token, "",
                new ShareListLoadCallback(ShareListActivity.this));
        titleView = (TextView) findViewById(R.id.htb_title);
        setTitle(getString(R.string.share_list_title));
        setRightIconVisibility(View.VISIBLE);
        leftAction = new ShareListFinishAction(ShareListActivity.this);
        rightAction = new ShareOpenSearchAction(ShareListActivity.this);
        addButton = (ImageView) findViewById(R.id.htb_Right_Image);
        // The add image also gets this activity as its click listener, in addition to rightAction.
        addButton.setOnClickListener(this);
        addButton.setImageDrawable(getResources().getDrawable(
                R.drawable.b_add));
        backButton = (ImageView) findViewById(R.id.img_left);
        backButton.setOnClickListener(ShareListActivity.this);
        listView = (ListView) findViewById(R.id.share_list_view);
    }

    // Binds the loaded share list to the list view
    private void showShareList() {
        new StringBuilder("listLifeCare").append(items.size());
        // A fresh adapter is built over the current items each time instead of notifying the old
        // one.
        adapter = new LifecareListAdapter(this, items);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ApiRequests.getShareList(ShareListActivity.this, token, "",
                new ShareListRefreshCallback(ShareListActivity.this));
    }

    // Accessors used by the share list callbacks; the setter returns the value passed in.
    public static List<ShareListEntry> setItems(ShareListActivity context, List<ShareListEntry> items) {
        context.items = items;
        return items;
    }

    public static void updateAdapter(ShareListActivity context) {
        context.showShareList();
    }
}
