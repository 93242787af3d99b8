package vn.elvefen.gongyi_member.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

import unnamed.ApiRequests;
import unnamed.AutoRefreshTask;
import unnamed.ChatContact;
import unnamed.HerbSuggestionListCallback;
import unnamed.MainPageChangeListener;
import unnamed.MainPagerAdapter;
import unnamed.MemberInfo;
import unnamed.MemberPrefs;
import unnamed.UserDao;

import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.fragments.AskDoctorFragment;

/**
 * The main screen: four tabs in a ViewPager (ask a doctor, health record, news, more), an unread
 * badge on the first tab, and a drawer that opens the screens and pages no tab holds.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Drawer entries: a label and the screen (an Activity) or page (a Fragment) it opens.
     */
    private static final int[] drawerLabels = { R.string.main_drawer_exam, R.string.main_drawer_health_profile,
            R.string.main_drawer_lifecare, R.string.main_drawer_consultation, R.string.main_drawer_search_doctor,
            R.string.main_drawer_calculator, R.string.main_drawer_diary, R.string.main_drawer_healthy_tube,
            R.string.main_drawer_herb, R.string.main_drawer_members, R.string.main_drawer_enquiry,
            R.string.main_drawer_profile };
    private static final String[] drawerTargets = { "fragments.FragmentExam", "fragments.FragmentHealthProfile",
            "fragments.FragmentLifecare", "fragments.ConsultationFragment", "fragments.SearchDoctorFragment",
            "activity.HealthCalculatorActivity", "activity.HealthCalculatorDiaryActivity",
            "activity.HeathyTubeDoctorActivity", "activity.HerbSuggestionActivity", "activity.MemberActivity",
            "activity.NewEnquiryActivity", "activity.EditProfileActivity2" };
    /** The drawer entry that ShareSettingLifeCare comes back to (extra comeFrom 2). */
    private static final int lifecareEntry = 2;

    /** 0 until the FreePP service has been started for this screen. */
    public int connectionState = 0;
    public MemberInfo profile;

    private DrawerLayout drawer;
    private ViewPager pager;
    private View pageContainer;
    private TextView badge;
    private final TextView[] tabs = new TextView[4];
    private int currentPage;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawer = (DrawerLayout) findViewById(R.id.main_drawer);
        pager = (ViewPager) findViewById(R.id.main_pager);
        pageContainer = findViewById(R.id.main_page_container);
        badge = (TextView) findViewById(R.id.main_badge);
        int[] tabIds = { R.id.main_tab_ask, R.id.main_tab_record, R.id.main_tab_news, R.id.main_tab_more };
        for (int i = 0; i < tabs.length; i++) {
            tabs[i] = (TextView) findViewById(tabIds[i]);
            tabs[i].setOnClickListener(this);
        }
        pager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        pager.setOffscreenPageLimit(3);
        pager.addOnPageChangeListener(new MainPageChangeListener(this));
        setCurrentPage(this, 0);

        String[] labels = new String[drawerLabels.length];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = getString(drawerLabels[i]);
        }
        ListView drawerList = (ListView) findViewById(R.id.main_drawer_list);
        drawerList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, labels));
        drawerList.setOnItemClickListener(this);

        if (getIntent().getIntExtra("comeFrom", 0) == 2) {
            openEntry(lifecareEntry);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.post(new AutoRefreshTask(this));
    }

    public void openDrawer() {
        drawer.openDrawer(GravityCompat.START);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                // A tab closes the drawer page shown over the tabs.
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                pageContainer.setVisibility(View.GONE);
                pager.setCurrentItem(i);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        drawer.closeDrawers();
        openEntry(position);
    }

    /**
     * An Activity entry is started; a Fragment entry is shown over the tabs, and Back returns to them.
     */
    private void openEntry(int position) {
        if (drawerTargets[position].equals("activity.EditProfileActivity2")) {
            // The home page opens the editor with the profile it loaded, and takes the saved one back.
            for (Fragment page : getSupportFragmentManager().getFragments()) {
                if (page instanceof AskDoctorFragment) {
                    AskDoctorFragment.openEditProfile((AskDoctorFragment) page);
                }
            }
            return;
        }
        String className = getPackageName() + "." + drawerTargets[position];
        if (drawerTargets[position].startsWith("activity.")) {
            Intent intent = new Intent().setClassName(this, className);
            if (drawerTargets[position].equals("activity.HerbSuggestionActivity")) {
                // The screen shows the suggestion list it is handed: the member's, as the member API answers it.
                ApiRequests.getListSuggestion(this, MemberPrefs.getMemberString(this, MemberPrefs.tokenKey, ""),
                        new HerbSuggestionListCallback(this, intent));
                return;
            }
            startActivity(intent);
            return;
        }
        pageContainer.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_page_container, Fragment.instantiate(this, className, new Bundle()))
                .addToBackStack(null).commit();
    }

    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawers();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                pageContainer.setVisibility(View.GONE);
            }
        } else {
            super.onBackPressed();
        }
    }

    public static void setCurrentPage(MainActivity activity, int page) {
        activity.currentPage = page;
        for (int i = 0; i < activity.tabs.length; i++) {
            activity.tabs[i].setSelected(i == page);
        }
    }

    /**
     * The unread messages of every doctor the signed-in member has chatted with.
     */
    public static int getUnreadCount(MainActivity activity) {
        String memberId = MemberPrefs.getMemberString(activity, MemberPrefs.idKey, "");
        if (memberId.length() == 0) {
            return 0;
        }
        List<ChatContact> contacts = UserDao.findByOwner(activity, Integer.parseInt(memberId));
        int count = 0;
        // findByOwner gives null when the member has no chat yet.
        for (ChatContact contact : contacts == null ? Collections.<ChatContact>emptyList() : contacts) {
            count += contact.unreadCount;
        }
        return count;
    }

    public static void refreshBadge(MainActivity activity) {
        int count = getUnreadCount(activity);
        activity.badge.setText(String.valueOf(count));
        activity.badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
