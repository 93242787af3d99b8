/*
 * Lets the member pick exams to compare. onCreate reads the token, parses the exam summaries from
 * the intent's JSON extra, shows them through DateAdapter, and starts with the compare button
 * disabled. A tap on compare collects the selected exams in list order and requests a comparison
 * between the labels of the first two, with the result going to ComparisonCallback. The static
 * methods let outside code swap the ComparisonRecord, reach the adapter, and close the screen.
 */
package vn.elvefen.gongyi_member.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

import unnamed.ComparisonCompleteCallback;
import unnamed.ComparisonItemClickListener;
import unnamed.ComparisonCallback;
import unnamed.DateAdapter;
import unnamed.AppConfig;
import unnamed.ApiRequests;
import unnamed.ParserUtility;
import unnamed.DateEntry;
import unnamed.ComparisonRecord;
import unnamed.MemberPrefs;

import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.view.NonScrollListView;

public class ComparisonActivity2 extends BaseActivityAbs {

    private String TAG = "ComparisonActivity2";
    String token, json;
    private DateAdapter adapter;
    NonScrollListView listExams;
    private String jsonText;
    public List<DateEntry> exams;
    public ArrayList<DateEntry> selectedExams;
    private ComparisonRecord examState = new ComparisonRecord();
    public int selectedIndex = 0;
    Button btnCompare;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_comparison2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        token = MemberPrefs.getMemberString(ComparisonActivity2.this, MemberPrefs.tokenKey, "");
        new StringBuilder("token =======").append(token);
        if (getIntent() != null) {
            json = getIntent().getStringExtra(AppConfig.comparisonJsonKey);
            new StringBuilder("Json: ").append(jsonText);
            // exams is the same list handed to DateAdapter below, so selection flags set on its
            // items are what onClick later reads.
            exams = ParserUtility.parseExamSummaries(json);
            new StringBuilder("dataExams = ").append(exams);
        }

        setTitle(getResources().getString(R.string.comparison_title));
        backAction = new ComparisonCompleteCallback(this);
        listExams = (NonScrollListView) findViewById(R.id.listExams);
        btnCompare = (Button) findViewById(R.id.btnCompare);
        btnCompare.setOnClickListener(this);
        // The button starts gray and disabled; setButtonState is public, so enabling it is left to
        // code outside this class.
        setButtonState(R.drawable.button_blue_disable, R.color.white, false);

        adapter = new DateAdapter(this, exams);
        listExams.setAdapter(adapter);
        listExams.setOnItemClickListener(new ComparisonItemClickListener(this));

    }

    /**
     * Applies the background drawable, resolves the color resource id into a color, and sets
     * whether the button can be tapped.
     */
    public final void setButtonState(int res, int color, boolean enable) {
        btnCompare.setBackgroundResource(res);
        btnCompare.setTextColor(getResources().getColor(color));
        btnCompare.setEnabled(enable);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btnCompare:
                // Rebuilt on every tap from the selected flags. The first two selected entries in
                // list order supply the start and end labels, so at least two must be selected or
                // get(1) throws IndexOutOfBoundsException.
                selectedExams = new ArrayList<DateEntry>();
                for (int i = 0; i < exams.size(); i++) {
                    if (exams.get(i).selected)
                        selectedExams.add(exams.get(i));
                }
                String startTime = selectedExams.get(0).label;
                String endTime = selectedExams.get(1).label;
                ApiRequests.getExamCompare(ComparisonActivity2.this, token, startTime, endTime, new ComparisonCallback(this));

                break;
            default:
                break;
        }
    }

    /**
     * Returns the stored value so a caller can assign and use it in one expression.
     */
    public static ComparisonRecord setExamState(ComparisonActivity2 instance, ComparisonRecord value) {
        instance.examState = value;
        return value;
    }

    public static void closeScreen(ComparisonActivity2 instance) {
        instance.finish();
    }

    public static DateAdapter getAdapter(ComparisonActivity2 instance) {
        return instance.adapter;
    }

    public static ComparisonRecord getExamState(ComparisonActivity2 instance) {
        return instance.examState;
    }
}
