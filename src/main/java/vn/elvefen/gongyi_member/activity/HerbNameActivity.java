/*
 * Shows one herb prescription, with every value taken from intent extras. The detail string and
 * the payed flag are parsed into TextPair items for a ListView. Dosage and duration get fixed
 * English unit suffixes, and name, precaution and total are shown as given. The back button and
 * the list's touch handling go to listener classes that are given the activity.
 */
package vn.elvefen.gongyi_member.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.HerbNameBackClickListener;
import unnamed.ParentTouchInterceptListener;
import unnamed.ParserUtility;
import unnamed.SimpleTextAdapter;
import unnamed.TextPair;

import vn.elvefen.gongyi_member.R;

public class HerbNameActivity
        extends Activity {
    /**
     * These empty defaults do not survive onCreate: getStringExtra returns null for an absent key,
     * and that null replaces them.
     */
    private String herbName = "";
    private String dosage = "";
    private String duration = "";
    private String precaution = "";
    private String total = "";
    private String detail = "";
    private boolean payed = false;
    private ArrayList<TextPair> herbItems;
    private ListView herbListView;
    private TextView dosageView;
    private TextView herbNameView;
    private TextView durationView;
    private TextView precautionView;
    private TextView totalView;

    private Button backButton;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_herb_name);
        SplashActivity2.disableStrictMode();

        Intent intent = getIntent();
        herbName = intent.getStringExtra("herbname");
        dosage = intent.getStringExtra("dosage");
        duration = intent.getStringExtra("duration");
        precaution = intent.getStringExtra("precaution");
        total = intent.getStringExtra("total");
        detail = intent.getStringExtra("detail");
        payed = intent.getBooleanExtra("payed", false);
        // What the list shows depends on both the detail string and the payed flag passed with it.
        herbItems = ParserUtility.parseHerbList(detail, payed);

        dosageView = ((TextView) findViewById(R.id.text_herb_dosage));
        herbNameView = ((TextView) findViewById(R.id.text_herb_name));
        durationView = ((TextView) findViewById(R.id.text_herb_duration));
        precautionView = ((TextView) findViewById(R.id.text_herb_precaution));
        totalView = ((TextView) findViewById(R.id.text_herb_total));

        // The suffixes are hard-coded English, e.g. dosage "3" shows as "3 times a day" and
        // duration "7" as "7 Days". A missing extra would show up as the text "null" through
        // string concatenation.
        dosageView.setText(dosage + " times a day");
        herbNameView.setText(herbName);
        durationView.setText(duration + " Days");
        precautionView.setText(precaution);
        totalView.setText(total);

        SimpleTextAdapter adapter = new SimpleTextAdapter(this, herbItems);
        herbListView = ((ListView) findViewById(R.id.list_herbs));
        herbListView.setAdapter(adapter);
        herbListView.setOnTouchListener(new ParentTouchInterceptListener(this));

        backButton = (Button) findViewById(R.id.btn_back);
        backButton.setOnClickListener(new HerbNameBackClickListener(this));
    }
}
