/*
 * Shows nine health analysis categories and marks the one the member taps as selected. onCreate
 * looks up each category layout, registers this activity as its click listener and appends it to
 * categoryViews in a fixed order. onClick maps the tapped view id to that list position, and
 * selectCategory clears every selection flag before setting the chosen one, so at most one
 * category is marked at a time. The back action is handed to HealthAnalysisFinishAction.
 */
package vn.elvefen.gongyi_member.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import unnamed.HealthAnalysisFinishAction;

import vn.elvefen.gongyi_member.R;

/**
 * This activity is used to show the health analysis
 * categories and mark the selected one.
 *
 */
public class HealthAnalysisActivity extends BaseActivityAbs implements 
	View.OnClickListener {

	/**
	 * Holds the category views in the order onCreate adds them; the indexes that onClick passes to
	 * selectCategory refer to this order.
	 */
	ArrayList<View> categoryViews;
	
	/**
	 * The list is created here, before onCreate runs, so the adds in onCreate never meet a null
	 * list.
	 */
	public HealthAnalysisActivity() {
		categoryViews = new ArrayList<View>();
	}
	
	@Override
	protected final int getLayoutId() {
		return R.layout.activity_health_analysis;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setTitle(getString(R.string.health_analysis_header_title));
		backAction = new HealthAnalysisFinishAction(this);
		
		LinearLayout category1 = (LinearLayout) findViewById(R.id.pulse_analysis);
		category1.setOnClickListener(this);
		categoryViews.add(category1);
		
		LinearLayout category2 = (LinearLayout) findViewById(R.id.body_fat_analysis);
		category2.setOnClickListener(this);
		categoryViews.add(category2);
		
		LinearLayout category3 = (LinearLayout) findViewById(R.id.activity_analysis);
		category3.setOnClickListener(this);
		categoryViews.add(category3);
		
		LinearLayout category4 = (LinearLayout) findViewById(R.id.blood_pressure_analysis);
		category4.setOnClickListener(this);
		categoryViews.add(category4);
		
		LinearLayout category5 = (LinearLayout) findViewById(R.id.blood_sugar_analysis);
		category5.setOnClickListener(this);
		categoryViews.add(category5);
		
		LinearLayout category6 = (LinearLayout) findViewById(R.id.respiration_analysis);
		category6.setOnClickListener(this);
		categoryViews.add(category6);
		
		LinearLayout category7 = (LinearLayout) findViewById(R.id.calorie_analysis);
		category7.setOnClickListener(this);
		categoryViews.add(category7);
		
		LinearLayout category8 = (LinearLayout) findViewById(R.id.kestrel_analysis);
		category8.setOnClickListener(this);
		categoryViews.add(category8);
		
		// This category is a RelativeLayout while the other eight are LinearLayouts; the cast must
		// match the view type in the layout or it throws ClassCastException.
		RelativeLayout category9 = (RelativeLayout) findViewById(R.id.walk_analysis);
		category9.setOnClickListener(this);
		categoryViews.add(category9);
	}
	
	@Override
	public void onClick(View v) {
		// The base class handling runs first, and the selection change follows for the category
		// ids only.
		super.onClick(v);
		
		switch(v.getId()) {

			case R.id.pulse_analysis:
				// Index 0 is pulse_analysis because it was added first; each case's number must
				// stay equal to its view's add position in onCreate.
				selectCategory(0);
				break;
			case R.id.body_fat_analysis:
				selectCategory(1);
				break;
			case R.id.activity_analysis:
				selectCategory(2);
				break;
			case R.id.blood_pressure_analysis:
				selectCategory(3);
				break;
			case R.id.blood_sugar_analysis:
				selectCategory(4);
				break;
			case R.id.respiration_analysis:
				selectCategory(5);
				break;
			case R.id.calorie_analysis:
				selectCategory(6);
				break;
			case R.id.kestrel_analysis:
				selectCategory(7);
				break;
			case R.id.walk_analysis:
				selectCategory(8);
				break;
		}
	}
	
	/**
	 * Clears the selected state on every category, then sets it on the one at index selected. For
	 * example, tapping blood_sugar_analysis passes 4, the fifth view added. An index outside 0 to
	 * 8 throws IndexOutOfBoundsException.
	 */
	private void selectCategory(int selected) {
		for(int i = 0; i < categoryViews.size(); i++) {
			categoryViews.get(i).setSelected(false);
		}
		categoryViews.get(selected).setSelected(true);
	}
}
