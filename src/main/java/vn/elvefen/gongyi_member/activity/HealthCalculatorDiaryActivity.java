/*
 * Lists six health diary entries with icons, reusing the layout and view ids of
 * HealthCalculatorActivity. As a plain Activity it sets the layout itself and calls
 * SplashActivity2.disableStrictMode. Its CountedItem list, in display order, feeds an
 * IconListAdapter. Row taps go to HealthDiaryItemClickListener, and the shared tail view is
 * relabeled as an add button wired to HealthDiaryBackClickListener.
 */
package vn.elvefen.gongyi_member.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.HealthDiaryItemClickListener;
import unnamed.HealthDiaryBackClickListener;
import unnamed.IconListAdapter;
import unnamed.CountedItem;

import vn.elvefen.gongyi_member.R;

/**
 * This activity is used to show the history
 * health calculations with the diary.
 *
 */
public class HealthCalculatorDiaryActivity extends Activity {

	private ListView diaryList;			// The list of the calculator calculation history
	private IconListAdapter adapter;	// Adapter for the list
	private TextView addButton;			// The button at the end of the list
	
	private List<CountedItem> items;	// The list for the icon and item
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This is the same layout the calculator list uses, so the list and tail lookups below use
		// that layout's ids.
		setContentView(R.layout.activity_health_calculator);
		
		// Disable STRICT MODE
		SplashActivity2.disableStrictMode();
		
		diaryList = (ListView) findViewById(R.id.health_calculator_list);
		// The order of the adds sets the row order, and so the positions passed to
		// HealthDiaryItemClickListener.
		items = new ArrayList<CountedItem>();
		items.add(new CountedItem(getResources().getString(R.string.health_calculator_diary_item_counted_item_6), R.drawable.ic_health_calculator_diary_item_033c));
		items.add(new CountedItem(getResources().getString(R.string.health_calculator_diary_item_counted_item_3), R.drawable.ic_health_calculator_diary_item_02cf));
		// The third entry reuses an icon from the calculator list rather than a diary icon.
		items.add(new CountedItem(getResources().getString(R.string.health_calculator_diary_item_counted_item), R.drawable.ic_health_calculator_item_0061));
		items.add(new CountedItem(getResources().getString(R.string.health_calculator_diary_item_counted_item_2), R.drawable.ic_health_calculator_diary_item_02b4));
		items.add(new CountedItem(getResources().getString(R.string.health_calculator_diary_item_counted_item_5), R.drawable.ic_health_calculator_diary_item_0302));
		items.add(new CountedItem(getResources().getString(R.string.health_calculator_diary_item_counted_item_4), R.drawable.ic_health_calculator_diary_item_0301));
		adapter = new IconListAdapter(this, items);
		diaryList.setAdapter(adapter);
		
		// Open calculator
		diaryList.setOnItemClickListener(new HealthDiaryItemClickListener(this));
		
		addButton = (TextView) findViewById(R.id.health_calculator_tail);
		// The tail view is shared with the calculator screen, so this text replaces whatever label
		// the layout gives it there.
		addButton.setText(getResources().getString(R.string.health_calculator_diary_add_button));
		addButton.setOnClickListener(new HealthDiaryBackClickListener(this));
	}
}
