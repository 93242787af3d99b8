/*
 * Lists doctors who match a search string and the user's saved filter settings, and marks rows
 * when a chat message requests authorization. init puts the search text from the launching intent
 * into the input box and binds a DoctorAdapter to filteredDoctors. It then calls loadDoctors,
 * which sends the selected language, zone and division ids to ApiRequests along with a
 * DoctorFilterCallback that carries the normalized search. Helper classes reach the private state
 * through static accessors that take the activity instance. The observer on FreePPReceiver is
 * added in onResume and removed in onPause, so message updates arrive only while the screen is in
 * front.
 */
package vn.elvefen.gongyi_member.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import unnamed.ListDoctorBackCallback;
import unnamed.AdvanceNavigator;
import unnamed.DoctorSearchWatcher;
import unnamed.SearchSubmitListener;
import unnamed.DoctorFilterCallback;
import unnamed.DoctorAdapter;
import unnamed.UserDao;
import unnamed.ChatContact;
import unnamed.ApiRequests;
import unnamed.MemberPrefs;
import unnamed.AppUtils;
import unnamed.DividerDecoration;

import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.chat.service.FreePPReceiver;
import vn.elvefen.gongyi_member.object.Doctor;
import vn.elvefen.gongyi_member.object.SettingObject;

public class ListDoctorActivity2 extends BaseActivityAbs implements View.OnClickListener, Observer {

    /**
     * Holds the full result set. filteredDoctors is the subset the adapter shows, and the adapter
     * keeps the list object it was built with.
     */
    private ArrayList<Doctor> doctors;
    private ArrayList<Doctor> filteredDoctors;

    private LinearLayoutManager layoutManager;
    private DoctorAdapter adapter;
    private RecyclerView doctorList;

    private EditText searchInput;
    private String languageIds;
    private String zoneIds;
    private String divisionIds;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_list_doctor_2_holder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        SplashActivity2.disableStrictMode();

        // Keeps the keyboard closed when the screen opens, even though the search field already
        // holds text.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // 1. Init resource IDs
        doctorList = (RecyclerView) findViewById(R.id.doctorList);
        searchInput = (EditText) findViewById(R.id.searchInput);

        // 2. Init data
        init();
    }

    @Override
    public void onClick(View v) {
        // Should call super's handle button event first
        super.onClick(v);

        v.getId();
    }

    /**
     * These static accessors give the watcher, the submit listener and the filter callback access
     * to this instance's fields.
     */
    public static EditText getSearchInput(ListDoctorActivity2 instance) {
        return instance.searchInput;
    }

    private void init() {

        setTitle(getString(R.string.list_doctor_title));
        setRightIconVisibility(0);
        setRightIcon(R.drawable.drawer_icon);

        backAction = new ListDoctorBackCallback(this);
        rightAction = new AdvanceNavigator(this);

        layoutManager = new LinearLayoutManager(this);
        doctorList.addItemDecoration(new DividerDecoration(getResources()));
        doctorList.setLayoutManager(layoutManager);
        doctors = new ArrayList<Doctor>();

        String searchString = getIntent().getStringExtra("key_search");
        searchInput.setText(searchString);
        filteredDoctors = new ArrayList<Doctor>();
        adapter = new DoctorAdapter(this, filteredDoctors);
        doctorList.setAdapter(adapter);

        // Normalizes the search to lowercase with spaces removed, so "Dr Lee" becomes "drlee", the
        // same form onActivityResult produces. The key_search extra must be present, since a null
        // value would make this call throw.
        searchString = searchString.toLowerCase().replace(" ", "");

        loadDoctors(searchString);

        // Listeners are attached after setText, so putting in the initial text does not trigger
        // the search watcher.
        searchInput.addTextChangedListener(new DoctorSearchWatcher(this));
        searchInput.setOnEditorActionListener(new SearchSubmitListener(this));
    }

    /**
     * Replaces the full-list reference. update marks entries in whatever list is stored here.
     */
    public static ArrayList setDoctors(ListDoctorActivity2 instance, ArrayList doctors) {
        instance.doctors = doctors;
        return doctors;
    }

    public static ArrayList getDoctors(ListDoctorActivity2 instance) {
        return instance.doctors;
    }

    public static ArrayList getFilteredDoctors(ListDoctorActivity2 instance) {
        return instance.filteredDoctors;
    }

    /**
     * Rebuilds the filter id strings from the saved settings on each call, then requests a fresh
     * list.
     */
    private void loadDoctors(String searchString) {

        // 1. Get filter criterias
        List<SettingObject> languageSettings = AppUtils.loadSettings(this, 0);
        List<SettingObject> zoneSettings = AppUtils.loadSettings(this, 1);
        List<SettingObject> divisionSettings = AppUtils.loadSettings(this, 2);

        final StringBuilder languageIdsBuilder = new StringBuilder();
        for (SettingObject language : languageSettings) {
            if (language.hasSelected()) {
                languageIdsBuilder.append(language.getId()).append(",");
            }
        }

        final StringBuilder zoneIdsBuilder = new StringBuilder();
        for (SettingObject zone : zoneSettings) {
            if (zone.hasSelected()) {
                zoneIdsBuilder.append(zone.getId()).append(",");
            }
        }

        final StringBuilder divisionIdsBuilder = new StringBuilder();
        for (SettingObject zone : divisionSettings) {
            if (zone.hasSelected()) {
                divisionIdsBuilder.append(zone.getId()).append(",");
            }
        }

        // 2. Get language ids
        languageIds = languageIdsBuilder.toString().length() > 0 ? languageIdsBuilder.toString().substring(0, languageIdsBuilder.toString().length() - 1) : "";

        // 3. Get zone ids
        zoneIds = zoneIdsBuilder.toString().length() > 0 ? zoneIdsBuilder.toString().substring(0, zoneIdsBuilder.toString().length() - 1) : "";

        // 4. Get divison ids
        divisionIds = divisionIdsBuilder.toString().length() > 0 ? divisionIdsBuilder.toString().substring(0, divisionIdsBuilder.toString().length() - 1) : "";

        new StringBuilder().append("List mLanguageIds: ").append(languageIds).append(", zones: ").append(zoneIds).append(", divsion: ").append(divisionIds);

        // Arguments go in the order token, empty string, language, division, zone, so division ids
        // come before zone ids here.
        ApiRequests.getListDoctorByAdvance(
                this,
                MemberPrefs.getMemberString(this, MemberPrefs.tokenKey, ""),
                "",
                languageIds,
                divisionIds,
                zoneIds,
                new DoctorFilterCallback(this, searchString));
    }

    public static DoctorAdapter getAdapter(ListDoctorActivity2 instance) {
        return instance.adapter;
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Both request codes re-read the current search box and reload, which also applies any
        // changed saved settings. Other request codes are ignored.
        if (requestCode == 0) {
            // Load doctors
            final String searchString = searchInput.getText().toString().replace(" ", "").toLowerCase();
            loadDoctors(searchString);

        } else if (requestCode == 1) {
            // Load doctors
            final String searchString = searchInput.getText().toString().replace(" ", "").toLowerCase();
            loadDoctors(searchString);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        FreePPReceiver.addObserver((Observer) this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        FreePPReceiver.removeObserver(this);
    }

    @Override
    public void update(Observable observable, Object data) {
        // Acts only on received-message broadcasts that have extra_request_authorize set. The
        // ready action and any non-Intent data are ignored.
        if (data instanceof Intent) {
            Intent iBroadCast = (Intent) data;
            String receiverAction = iBroadCast.getAction();
            if (!"vn.elvefen.gongyi_member.service.ready".equals(receiverAction)
                    && "vn.elvefen.gongyi_member.action.received.msg".equals(receiverAction)) {
                String freeppId = iBroadCast.getStringExtra("extra_senderid");
                boolean isRequestAuthorize = iBroadCast.getBooleanExtra("extra_request_authorize", false);

                if (doctors != null && isRequestAuthorize)
                {
                    // Looks up the contact by sender id and by the logged-in member id from
                    // preferences, parsed as an int with -1 as the default.
                    ChatContact chatContact = UserDao.findByFreeppId(this, freeppId, Integer.parseInt(MemberPrefs.getMemberString(this, MemberPrefs.idKey, "-1")));
                    if (chatContact != null)
                    {
                        boolean needRefresh = false;
                        // Marks only the first doctor whose freeppId matches, ignoring case, and
                        // refreshes the adapter only when a match was found.
                        for (Doctor doc : doctors)
                        {
                            if (doc.freeppId.equalsIgnoreCase(chatContact.freeppId)) {
                                doc.requestAuthorize = true;
                                needRefresh = true;
                                break;
                            }
                        }
                        if (needRefresh)
                            adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Opens the main activity after the default back handling.
        AppUtils.openMainActivity(this);
    }
}
