/*
 * Shows one examination's report as a single list. onCreate reads the exam id, health center name
 * and examination date from the intent, asks ApiRequests for the report with a
 * HealthReportLoadCallback bound to this activity, and then builds the list view. setupViews
 * flattens reportGroups into allReports, puts a titled header row before each group, and hands
 * allReports to the adapter. The static accessors let other classes read and replace these lists,
 * rerun setupViews and reopen the exam report screen. The center name and date are static, so
 * every instance shares them and they outlive this one.
 */
package vn.elvefen.gongyi_member.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.AppConfig;
import unnamed.ApiRequests;
import unnamed.ExamReportViewAdapter;
import unnamed.HealthReportEditAction;
import unnamed.HealthReportItemClickListener;
import unnamed.HealthReportLoadCallback;
import unnamed.HealthReportRefreshAction;
import unnamed.MemberPrefs;

import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.dialog.DatePickerFragment;
import vn.elvefen.gongyi_member.object.ExamReportObject;

public class DetailHealthReportActivity extends BaseActivityAbs
{
    /**
     * Static fields that each launch's extras overwrite and that other code reads without an
     * instance through getHealthCenterName and getExaminationDate; a launch without extras keeps
     * the last values.
     */
    private static String healthCenterName;
    private static String examinationDate;
    ListView reportListView;
    public String token;
    /**
     * One list per report section; group i is titled by sectionTitles[i], so at most four groups
     * have a title.
     */
    private ArrayList<ArrayList<ExamReportObject>> reportGroups;
    /**
     * Flat rows shown by the adapter: each group's header row followed by that group's rows, in
     * group order.
     */
    private ArrayList<ExamReportObject> allReports;
    private String[] sectionTitles;
    /**
     * Stays empty when the intent has no extras; it is sent with the report request and passed
     * back to ExamReportActivity2.
     */
    private String examId = "";


    private void setupViews()
    {
        // Titles are indexed by group position, so the first group is headed by the examination
        // date title, the second by the doctor title, and so on.
        sectionTitles = new String[]
        {
            getString(R.string.examination_date),
                    getString(R.string.doctor),
                    getString(R.string.text_conclusion),
                    getString(R.string.text_advice)
        };


        // each group gets a header row in front and its last row marked
        for (int i = 0; i < reportGroups.size(); i++)
        {
            ArrayList<ExamReportObject> report = reportGroups.get(i);
            // The header row has id -1 and carries the section title, and the group list itself is
            // changed. For an empty group the header is also the last row, so the header gets
            // isLast.
            report.add(0,
                       new ExamReportObject(-1, sectionTitles[i], "", "", "", false, "", "", "", "", "",
                                            "", "", "", ""));
            report.get(report.size() - 1).isLast = true;
            // allReports is appended to and not cleared, so each call adds the groups' rows after
            // whatever is already there.
            allReports.addAll(report);
        }

        setTitle(healthCenterName);
        setRightText(DatePickerFragment.formatDate(getApplicationContext(), examinationDate));
        showRightText();
        setRightIconVisibility(View.VISIBLE);
        leftIcon.setImageResource(R.drawable.ico_back);

        rightAction = new HealthReportEditAction(this);
        leftAction = new HealthReportRefreshAction(this);

        reportListView = (ListView) findViewById(R.id.health_report_list);

        ExamReportViewAdapter adapter = new ExamReportViewAdapter(this, allReports);
        reportListView.setAdapter(adapter);
        reportListView.setOnItemClickListener(new HealthReportItemClickListener(this));
    }


    private void openExamReport()
    {
        Intent intent = new Intent(this, ExamReportActivity2.class);
        intent.putExtra(AppConfig.examReportIdKey, examId);
        intent.putExtra(AppConfig.examReportNameKey, healthCenterName);
        intent.putExtra(AppConfig.examReportDateKey, examinationDate);
        startActivity(intent);
        // finish takes this screen off the back stack, so going back from the report screen does
        // not return here.
        finish();
    }


    @Override
    protected final int getLayoutId()
    {
        return R.layout.activity_detail_health_report;
    }


    @Override
    public void onBackPressed()
    {
        // The base back handling runs first. The report screen then opens with the same id, name
        // and date, so it shows this exam.
        super.onBackPressed();
        openExamReport();
    }


    @Override
    protected void onResume()
    {
        super.onResume();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The token is an empty string when none is stored, and it is sent with the report
        // request.
        token = MemberPrefs.getMemberString(this, MemberPrefs.tokenKey, "");
        reportGroups = new ArrayList<>();
        allReports = new ArrayList<>();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            examId = bundle.getString(AppConfig.examReportIdKey);
            healthCenterName = bundle.getString(AppConfig.examReportNameKey);
            examinationDate = bundle.getString(AppConfig.examReportDateKey);
        }

        // If the reply has not arrived yet, setupViews runs with reportGroups still empty and the
        // list starts with no rows.
        ApiRequests.getExaminationReport(this, token, examId, "",
                                         new HealthReportLoadCallback(this));

        setupViews();
    }


    /**
     * These static accessors take the activity as a parameter, so code outside the class can reach
     * its private lists and methods.
     */
    public static ArrayList<ExamReportObject> getAllReports(DetailHealthReportActivity instance)
    {
        return instance.allReports;
    }


    public static ArrayList<ArrayList<ExamReportObject>> getReportGroups(DetailHealthReportActivity instance)
    {
        return instance.reportGroups;
    }


    /**
     * Replaces only the group list; allReports and the adapter stay as they are until setupViews
     * runs again.
     */
    public static void setReportGroups(DetailHealthReportActivity instance, ArrayList<ArrayList<ExamReportObject>> groups)
    {
        instance.reportGroups = groups;
    }


    public static void runSetupViews(DetailHealthReportActivity instance)
    {
        instance.setupViews();
    }


    public static void runGoToExamReport(DetailHealthReportActivity instance)
    {
        instance.openExamReport();
    }


    public static String getExamId(DetailHealthReportActivity instance)
    {
        return instance.examId;
    }


    public static String getHealthCenterName()
    {
        return healthCenterName;
    }


    public static String getExaminationDate()
    {
        return examinationDate;
    }
}
