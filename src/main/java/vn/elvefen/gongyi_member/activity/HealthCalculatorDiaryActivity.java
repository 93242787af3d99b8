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
		// This uses the same layout as the calculator list; only the items and the tail text
		// differ.
		setContentView(2130903198);
		
		// Disable STRICT MODE
		SplashActivity2.disableStrictMode();
		
		diaryList = (ListView) findViewById(R.id.health_calculator_list);
		// The order of the items fixes the positions passed to HealthDiaryItemClickListener.
		items = new ArrayList<CountedItem>();
		items.add(new CountedItem(getResources().getString(2131100476), 2130838044));
		items.add(new CountedItem(getResources().getString(2131100367), 2130837872));
		items.add(new CountedItem(getResources().getString(2131100324), 2130837759));
		items.add(new CountedItem(getResources().getString(2131100340), 2130837756));
		items.add(new CountedItem(getResources().getString(2131100418), 2130838015));
		items.add(new CountedItem(getResources().getString(2131100417), 2130837761));
		adapter = new IconListAdapter(this, items);
		diaryList.setAdapter(adapter);
		
		// Open calculator
		diaryList.setOnItemClickListener(new HealthDiaryItemClickListener(this));
		
		addButton = (TextView) findViewById(R.id.health_calculator_tail);
		// The layout is shared, so the tail text is replaced here to replace whatever text the
		// layout gives it.
		addButton.setText(getResources().getString(2131100095));
		addButton.setOnClickListener(new HealthDiaryBackClickListener(this));
	}
}
