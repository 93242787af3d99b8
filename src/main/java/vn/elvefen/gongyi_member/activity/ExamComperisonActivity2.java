/*
 * Shows two exam results side by side. onCreate reads the token, sets the title and back action,
 * and takes the ComparisonRecord passed as the "compare" extra. It writes that record's two names
 * and formatted dates into the header and lists its detail values through an InfoListAdapter.
 */
package vn.elvefen.gongyi_member.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import unnamed.ComparisonRecord;
import unnamed.ExamComparisonCallback;
import unnamed.InfoListAdapter;
import unnamed.MemberPrefs;

import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.dialog.DatePickerFragment;

public class ExamComperisonActivity2 extends BaseActivityAbs {
    ListView comparisonList;
    String token;
    private TextView nameText;
    private TextView emailText;
    private TextView dateFromText;
    private TextView dateToText;
    /**
     * Replaced by the intent extra in onCreate.
     */
    private ComparisonRecord comparison = new ComparisonRecord();

    /**
     * Static helper that finishes the given activity.
     */
    public static void closeActivity(ExamComperisonActivity2 activity) {
        activity.finish();
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.exam_history_exam_comparison;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.token = MemberPrefs.getMemberString(this, MemberPrefs.tokenKey, "");
        setTitle(getResources().getString(R.string.s_my_exam_comperison));
        // backAction, a base class field, is set to an ExamComparisonCallback for this screen.
        backAction = new ExamComparisonCallback(this);
        comparisonList = (ListView) findViewById(R.id.list_exam_comparison);
        this.nameText = (TextView) findViewById(R.id.comparison_first_name);
        this.emailText = (TextView) findViewById(R.id.comparison_second_name);
        this.dateFromText = (TextView) findViewById(R.id.comparison_first_date);
        this.dateToText = (TextView) findViewById(R.id.comparison_second_date);
        comparison = (ComparisonRecord) getIntent().getSerializableExtra("compare");
        nameText.setText(comparison.name1);
        emailText.setText(comparison.name2);
        dateFromText.setText(DatePickerFragment.formatDate(getApplicationContext(), comparison.date1));
        dateToText.setText(DatePickerFragment.formatDate(getApplicationContext(), comparison.date2));
        // A TextView scrolls a marquee only while it is selected or focused, so selecting these
        // lets long names and dates scroll when the layout ellipsizes them as a marquee.
        dateFromText.setSelected(true);
        dateToText.setSelected(true);
        nameText.setSelected(true);
        emailText.setSelected(true);
        InfoListAdapter adapter = new InfoListAdapter(
                this, comparison.detailValues);
        comparisonList.setAdapter(adapter);
    }
}
