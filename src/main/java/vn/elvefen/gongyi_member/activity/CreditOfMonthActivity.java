/*
 * Shows a fixed list of six credit entries in a ListView through ScheduleAdapter, under a fixed
 * title, with a back action built from CreditOfMonthAction.
 */
package vn.elvefen.gongyi_member.activity;

import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.CreditOfMonthAction;
import unnamed.ScheduleAdapter;
import unnamed.CreditEntry;

import vn.elvefen.gongyi_member.R;

public class CreditOfMonthActivity extends BaseActivityAbs {

    private String subtitle = "";
    ListView listCredits;
    ScheduleAdapter adapter;
    /**
     * Initialized with the instance, so the list exists before onCreate adds to it, and a
     * recreated activity starts again from an empty list.
     */
    ArrayList<CreditEntry> credits = new ArrayList<CreditEntry>();

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_credit_month2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("Credit of November, 2015");
        backAction = new CreditOfMonthAction(this);
        listCredits = (ListView) findViewById(R.id.listCredits);
        // Entries are appended in the order written, and ScheduleAdapter receives this same list
        // object.
        credits.add(new CreditEntry("2015-11-22", "00:00:00 AM", "456"));
        credits.add(new CreditEntry("2015-11-21", "00:01:02 AM", "567"));
        credits.add(new CreditEntry("2015-11-19", "01:02:03 AM", "678"));
        credits.add(new CreditEntry("2015-11-15", "01:02:03 AM", "632"));
        credits.add(new CreditEntry("2015-11-14", "01:02:03 AM", "62"));
        credits.add(new CreditEntry("2015-11-10", "01:02:03 AM", "1000"));
        adapter = new ScheduleAdapter(this, credits);
        listCredits.setAdapter(adapter);
    }

    /**
     * Ends this screen; it takes the instance so code outside the class can close it.
     */
    public static void closeScreen(CreditOfMonthActivity instance) {
        instance.finish();
    }
}
