/*
 * Lists six health calculators with icons and hands taps on to separate listeners. As a plain
 * Activity it sets its own layout and calls SplashActivity2.disableStrictMode itself. It then
 * builds a CountedItem list in display order and wraps it in an IconListAdapter. Taps on a row go
 * to CalculatorMenuItemClickListener, and taps on the tail text view go to
 * HealthCalculatorBackClickListener.
 */
package vn.elvefen.gongyi_member.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.HealthCalculatorBackClickListener;
import unnamed.CalculatorMenuItemClickListener;
import unnamed.IconListAdapter;
import unnamed.CountedItem;

import vn.elvefen.gongyi_member.R;

/**
 * This activity is used to show the list
 * of health calculators.
 *
 */
public class HealthCalculatorActivity extends Activity {

	private IconListAdapter adapter;			// Adapter for the list
	private ListView calculatorList;			// The list of the calculators
	private TextView historyButton;				// The health check diary (history)
	
	private List<CountedItem> items;			// The list for the icon and item
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_health_calculator);
		
		// Disable STRICT MODE
		SplashActivity2.disableStrictMode();
		
		calculatorList = (ListView) findViewById(R.id.health_calculator_list);
		// Each entry pairs a label string with an icon drawable. The order of the adds is the row
		// order, so the row positions the item click listener receives follow this sequence.
		items = new ArrayList<CountedItem>();
		items.add(new CountedItem(getResources().getString(R.string.health_calculator_item_counted_item), R.drawable.ic_health_calculator_item_0061));
		items.add(new CountedItem(getResources().getString(R.string.health_calculator_item_counted_item_4), R.drawable.ic_health_calculator_item_006b));
		items.add(new CountedItem(getResources().getString(R.string.health_calculator_item_counted_item_6), R.drawable.ic_health_calculator_item_007d));
		items.add(new CountedItem(getResources().getString(R.string.health_calculator_item_counted_item_2), R.drawable.ic_health_calculator_item_0062));
		items.add(new CountedItem(getResources().getString(R.string.health_calculator_item_counted_item_5), R.drawable.ic_health_calculator_item_0073));
		items.add(new CountedItem(getResources().getString(R.string.health_calculator_item_counted_item_3), R.drawable.ic_health_calculator_item_0067));
		adapter = new IconListAdapter(this, items);
		calculatorList.setAdapter(adapter);
		
		// The tail view sits with the list in the layout and keeps its layout text here, unlike
		// the diary screen, which relabels the same view.
		historyButton = (TextView) findViewById(R.id.health_calculator_tail);
		historyButton.setOnClickListener(new HealthCalculatorBackClickListener(this));
		
		// Open calculator
		calculatorList.setOnItemClickListener(new CalculatorMenuItemClickListener(this));
	}
}
