/*
 * Lets the user tick doctor divisions in a list and search for doctors by the selected language,
 * zone and division ids. onResume loads the stored division settings into a RecyclerView through a
 * SettingAdapter and syncs the select-all icon. onPause and search write the in-memory divisions
 * back to storage. search then rebuilds the three comma-separated id strings from storage and
 * sends the advanced doctor list request, with the member token and a ListDoctorCallback. The
 * advance button opens AdvanceActivity with request code 1.
 */
package vn.elvefen.gongyi_member.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.ApiRequests;
import unnamed.DividerDecoration;
import unnamed.ListDoctorCallback;
import unnamed.MemberPrefs;
import unnamed.AdvancedSearchActionListener;
import unnamed.SettingAdapter;
import unnamed.SettingChangeListener;

import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.activity.AdvanceActivity;
import vn.elvefen.gongyi_member.object.SettingObject;
import vn.elvefen.gongyi_member.view.header_viewpager_utils.BaseFragment;

public class SearchDoctorFragment extends BaseFragment implements
		View.OnClickListener, SettingChangeListener {
	/**
	 * Exposed to other classes through getSearchInput, for example to the editor-action listener
	 * attached in onCreateView.
	 */
	private EditText searchInput;
	/**
	 * Null until the first onResume loads it, and replaced on every resume; select-all clicks,
	 * onPause and refreshSelectAllIcon all read it.
	 */
	private ArrayList<SettingObject> divisions;
	private RecyclerView recyclerView;
	private SettingAdapter adapter;
	private TextView selectAllView;
	/**
	 * Mirrors the select-all icon: the select-all click flips it, and refreshSelectAllIcon
	 * recomputes it from the list.
	 */
	private boolean allSelected = false;
	private LinearLayoutManager layoutManager;
	private LinearLayout container;
	/**
	 * Comma-separated ids with no trailing comma, or "" when nothing is selected;
	 * collectSelectedIds fills all three.
	 */
	private String languageIds;
	private String divisionIds;
	private String zoneIds;

	@Override
	public final void onPageSelected(int position) {
		// recyclerView is only assigned in onCreateView, so before that this call does nothing;
		// the position value is used as a vertical pixel offset.
		if (recyclerView != null) {
			// scroll the list vertically by the given offset
			recyclerView.smoothScrollBy(0, position);
		}
	}

	@Override
	public final boolean accept(int direction) {
		// True only when the list exists and can scroll further in the given direction (negative
		// means up, positive means down).
		return recyclerView != null && recyclerView.canScrollVertically(direction);
	}

	/**
	 * Sets allSelected to true only when every division is selected, so an empty list counts as
	 * all selected; for example, flags [true,false] give false and the deselect icon.
	 */
	private void refreshSelectAllIcon() {
		allSelected = true;

		for (SettingObject settings : divisions) {
			if (!settings.hasSelected()) {
				allSelected = false;
				break;
			}
		}
		if (allSelected) {
			selectAllView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.select_all, 0);
		} else {
			selectAllView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.deselect_all, 0);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
			case R.id.sdf_advance:
				Intent intent = new Intent(getActivity(), AdvanceActivity.class);
				intent.putExtra("fromWhere", 1);
				startActivityForResult(intent, 1);
				break;
			case R.id.search_icon:
				search();
				break;
			case R.id.sdf_selectAll:
				allSelected = !allSelected;
				if (allSelected) {

					selectAllView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
							R.drawable.select_all, 0);
				} else {
					selectAllView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
							R.drawable.deselect_all, 0);
				}

				// Index 0 is always kept selected, even when deselecting; for example, three
				// divisions after a deselect become [true,false,false].
				for (int i = 0; i < divisions.size(); i++) {
					if (i == 0) {
						divisions.get(i).setSelected(true);
					} else {
						divisions.get(i).setSelected(allSelected);
					}

				}

				// refresh the list
				adapter.notifyDataSetChanged();

				break;
			default:
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_search_doctor, container,
                false);
		this.container = (LinearLayout) view.findViewById(R.id.sdf_layoutMain);
		recyclerView = (RecyclerView) view.findViewById(R.id.sdf_listview);
		selectAllView = (TextView) view.findViewById(R.id.sdf_selectAll);
		Button advance = (Button) view.findViewById(R.id.sdf_advance);
		ImageView searchIcon = (ImageView) view
				.findViewById(R.id.search_icon);

		searchIcon.setOnClickListener(this);
		advance.setOnClickListener(this);
		searchInput = (EditText) view.findViewById(R.id.editSearch);
		selectAllView.setOnClickListener(this);
		layoutManager = new LinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.addItemDecoration(new DividerDecoration(getResources()));
		recyclerView.setHasFixedSize(true);
		// Editor actions on the search box go to AdvancedSearchActionListener, which is given this
		// fragment.
		searchInput.setOnEditorActionListener(new AdvancedSearchActionListener(this));
		return view;
	}

	public static EditText getSearchInput(SearchDoctorFragment fragment) {
		return fragment.searchInput;
	}

	/**
	 * Static bridge that lets outside classes run the private search.
	 */
	public static void triggerSearch(SearchDoctorFragment fragment) {
		fragment.search();
	}

	private void search() {

		// Must come before collectSelectedIds, because that method reads divisions from storage
		// and would otherwise miss unsaved changes in the list.
		AppUtils.saveSettings(getActivity(), divisions, 2);
		collectSelectedIds();
		new StringBuilder("List mLanguageIds: ").append(languageIds)
				.append(", zones: ").append(zoneIds)
				.append(", divsion: ").append(divisionIds);
		// The token falls back to "" when none is stored; the second argument is always sent as an
		// empty string.
		ApiRequests.getListDoctorByAdvance(getActivity(), MemberPrefs
						.getMemberString(getActivity(),
								MemberPrefs.tokenKey, ""), "", languageIds,
						divisionIds, zoneIds,
						new ListDoctorCallback(this));
	}

	/**
	 * Builds the id strings from the stored settings rather than the in-memory list, keeping only
	 * entries whose hasSelected is true.
	 */
	private void collectSelectedIds() {
		List<SettingObject> languages = AppUtils
				.loadSettings(getActivity(), 0);
		List<SettingObject> zones = AppUtils.loadSettings(
				getActivity(), 1);
		List<SettingObject> divsions = AppUtils.loadSettings(
				getActivity(), 2);
		StringBuilder languageNameBuilder = new StringBuilder();
		StringBuilder zoneNameBuilder = new StringBuilder();
		StringBuilder divisionNameBuilder = new StringBuilder();
		for (SettingObject language : languages) {
			if (language.hasSelected()) {
				languageNameBuilder.append(language.getId() + ",");
			}

		}
		for (SettingObject zone : zones) {
			if (zone.hasSelected()) {
				zoneNameBuilder.append(zone.getId() + ",");
			}
		}
		for (SettingObject divsion : divsions) {
			if (divsion.hasSelected()) {
				divisionNameBuilder.append(divsion.getId() + ",");
			}
		}
		// Drops the trailing comma: selected ids 3 and 7 give "3,7," and then "3,7"; with nothing
		// selected, the builder is empty and the result is "".
		languageIds = languageNameBuilder.toString().length() > 0 ? languageNameBuilder
				.toString().substring(0,
						languageNameBuilder.toString().length() - 1)
				: "";
		zoneIds = zoneNameBuilder.toString().length() > 0 ? zoneNameBuilder
				.toString().substring(0,
						zoneNameBuilder.toString().length() - 1)
				: "";
		divisionIds = divisionNameBuilder.toString().length() > 0 ? divisionNameBuilder
				.toString().substring(0,
						divisionNameBuilder.toString().length() - 1)
				: "";
	}

	@Override
	public void onPause() {
		super.onPause();
		// Persists the current division selection so that the next onResume reloads it.
		AppUtils.saveSettings(getActivity(), divisions, 2);

	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs before divisions is reloaded, but it reads only storage, so the order does not
		// change the id strings.
		collectSelectedIds();
		divisions = AppUtils.loadSettings(getActivity(), 2);
		new StringBuilder("mLstDivisions size(): ").append(divisions.size());
		// Passes this fragment as the SettingChangeListener, so selection changes reach
		// onSettingsChanged.
		adapter = new SettingAdapter(getActivity(), divisions,
				SearchDoctorFragment.this, 2);
		recyclerView.setAdapter(adapter);
		// Aligns allSelected and the icon with the freshly loaded flags.
		refreshSelectAllIcon();
	}

	@Override
	public final void onSettingsChanged() {
		// Recomputes the select-all state after any selection change instead of toggling it.
		refreshSelectAllIcon();
	}
}
