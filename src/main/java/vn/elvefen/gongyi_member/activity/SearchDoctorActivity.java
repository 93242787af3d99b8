/*
 * Lets the user type a doctor search term and tick a list of SettingObject filters, then opens
 * ListDoctorActivity2 with the trimmed text under "key_search". The filter list comes from
 * AppUtils.loadSettings(mContext, 2) and is shown by a SettingAdapter that is given this activity
 * as its SettingChangeListener. The list is written back with AppUtils.saveSettings both on pause
 * and just before a search starts. A select-all label shows whether every item is selected, and
 * tapping it sets every item after the first to the new state. A search starts from the cancel
 * image, and the static search method lets outside listeners such as the editor action listener
 * start one as well.
 */
package vn.elvefen.gongyi_member.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.DividerDecoration;
import unnamed.FinishSearchListener;
import unnamed.SearchEditorActionListener;
import unnamed.SettingAdapter;
import unnamed.SettingChangeListener;

import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.object.SettingObject;

public class SearchDoctorActivity extends BaseActivityAbs implements View.OnClickListener, SettingChangeListener {

    private Context mContext;
    private EditText search_doctor;
    private LinearLayout mSearchLayout;
    private RecyclerView mSettingRecyclerView;
    private TextView mSelectAllText;
    private SettingAdapter mAdapter;
    private ArrayList<SettingObject> mLstDivisions;
    private LinearLayoutManager mLayoutManager;
    private String TAG = SearchDoctorActivity.class.getName();

    /**
     * Select-all state. onSettingsChanged recomputes it from the list, while a tap on the label
     * flips it from its current value.
     */
    private boolean isChecked = false;

    public static void search(SearchDoctorActivity activity) {
        activity.startSearchResults();
    }

    /**
     * Starts from true and clears the flag at the first item whose hasSelected is false, so the
     * first item counts too. An empty list leaves the flag true and shows the checked icon.
     */
    @Override
    public final void onSettingsChanged() {
        //check all items are selected or not
        isChecked = true;
        for (SettingObject s : mLstDivisions) {
            if (!s.hasSelected()) {
                isChecked = false;
                break;
            }
        }

        //show if all items are selected
        if (isChecked) {
            mSelectAllText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_search_check_checked, 0);
        } else {
            mSelectAllText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_search_check_unchecked, 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.cancel:
                startSearchResults();

                break;
            case R.id.advance_button:
                // AdvanceActivity is started with request code 1 and "fromWhere" set to 1.
                // onActivityResult only forwards to super, so this class does not act on the
                // result.
                Intent i = new Intent(mContext, AdvanceActivity.class);
                i.putExtra("fromWhere", 1);
                startActivityForResult(i, 1);

                break;
            case R.id.select_all_txt:
                // The toggle flips the stored flag without rereading the list, then the icon and
                // every item after index 0 follow the new value.
                isChecked = !isChecked;
                if (isChecked) {
                    mSelectAllText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_search_check_checked, 0);
                } else {
                    mSelectAllText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_search_check_unchecked, 0);
                }

                for (int index = 0; index < mLstDivisions.size(); index++) {
                    // Index 0 is forced on whatever the toggle. For example, unticking a
                    // three-item list leaves true, false, false, so a later onSettingsChanged
                    // reports not all selected.
                    if (index == 0) {
                        //all
                        mLstDivisions.get(index).setSelected(true);
                    } else {
                        mLstDivisions.get(index).setSelected(isChecked);
                    }
                }
                // Every row is redrawn because any selection flag may have changed.
                mAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashActivity2.disableStrictMode();
        // Keeps the soft keyboard hidden when the screen opens, even though the search field is on
        // it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        mContext = this;
        mSearchLayout = (LinearLayout) findViewById(R.id.search_layout);
        mSettingRecyclerView = (RecyclerView) findViewById(R.id.setting_recycler_list);
        mSelectAllText = (TextView) findViewById(R.id.select_all_txt);
        Button advance_button = (Button) findViewById(R.id.advance_button);
        advance_button.setOnClickListener(SearchDoctorActivity.this);

        ImageView cancel = (ImageView) findViewById(R.id.cancel);
        cancel.setOnClickListener(SearchDoctorActivity.this);
        search_doctor = (EditText) findViewById(R.id.search_doctor);

        setTitle(getString(R.string.search_doctor));
        backAction = new FinishSearchListener(this);
        mSelectAllText.setOnClickListener(SearchDoctorActivity.this);

        mLayoutManager = new LinearLayoutManager(mContext);
        mSettingRecyclerView.setLayoutManager(mLayoutManager);
        mSettingRecyclerView.addItemDecoration(new DividerDecoration(this.getResources()));
        mSettingRecyclerView.setHasFixedSize(true);
        search_doctor.setOnEditorActionListener(new SearchEditorActionListener(this));

        //Load data
        ArrayList<SettingObject> lstDivision1 = AppUtils.loadSettings(mContext, 0);
        ArrayList<SettingObject> lstDivision2 = AppUtils.loadSettings(mContext, 1);
        ArrayList<SettingObject> lstDivision3 = AppUtils.loadSettings(mContext, 2);

        StringBuilder division = new StringBuilder();
        for (SettingObject model : lstDivision1) {
            if (model.hasSelected()) {
                division.append(model.getId()).append(",");
            }
        }

        StringBuilder advance_division = new StringBuilder();
        for (SettingObject model : lstDivision2) {
            if (model.hasSelected()) {
                advance_division.append(model.getId()).append(",");
            }
        }

        StringBuilder advance_toward_division = new StringBuilder();
        for (SettingObject model : lstDivision3) {
            if (model.hasSelected()) {
                advance_toward_division.append(model.getId()).append(",");
            }
        }

        // setting for divisions adapter
        mLstDivisions = AppUtils.loadSettings(mContext, 2);

        new StringBuilder("mLstDivisions size(): ").append(mLstDivisions.size());
        // The activity is passed as the change listener, and the trailing 2 matches the value used
        // to load and save.
        mAdapter = new SettingAdapter(mContext, mLstDivisions, SearchDoctorActivity.this, 2);
        mSettingRecyclerView.setAdapter(mAdapter);


        // Runs once after binding so the select-all icon matches the loaded selections before any
        // user change.
        onSettingsChanged();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving on pause keeps the selections when the user leaves without searching.
        AppUtils.saveSettings(mContext, mLstDivisions, 2);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_search;
    }

    /**
     * Saves first so the stored settings match the list before ListDoctorActivity2 opens. Trimming
     * means a query of only spaces is sent as an empty string.
     */
    private void startSearchResults() {
        AppUtils.saveSettings(mContext, mLstDivisions, 2);
        Intent i = new Intent(mContext, ListDoctorActivity2.class);
        i.putExtra("key_search", search_doctor.getText().toString().trim());
        startActivity(i);
    }
}
