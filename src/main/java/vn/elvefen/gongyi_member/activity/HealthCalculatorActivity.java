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
		// This layout id is also used by HealthCalculatorDiaryActivity; both look up
		// health_calculator_list and health_calculator_tail in it.
		setContentView(2130903198);
		
		// Disable STRICT MODE
		SplashActivity2.disableStrictMode();
		
		calculatorList = (ListView) findViewById(R.id.health_calculator_list);
		// The order of the items fixes the positions passed to CalculatorMenuItemClickListener, so
		// reordering them changes which entry a tap opens.
		items = new ArrayList<CountedItem>();
		items.add(new CountedItem(getResources().getString(2131099745), 2130837759));
		items.add(new CountedItem(getResources().getString(2131099755), 2130837878));
		items.add(new CountedItem(getResources().getString(2131099773), 2130838041));
		items.add(new CountedItem(getResources().getString(2131099746), 2130837753));
		items.add(new CountedItem(getResources().getString(2131099763), 2130837982));
		items.add(new CountedItem(getResources().getString(2131099751), 2130837779));
		adapter = new IconListAdapter(this, items);
		calculatorList.setAdapter(adapter);
		
		historyButton = (TextView) findViewById(R.id.health_calculator_tail);
		// The tail view of the shared layout serves here as the history (diary) button.
		historyButton.setOnClickListener(new HealthCalculatorBackClickListener(this));
		
		// Open calculator
		calculatorList.setOnItemClickListener(new CalculatorMenuItemClickListener(this));
	}
}
