/*
 * Lets the member edit the rows of one examination report in a list form, then save them or blank
 * them. onCreate reads the rows, id, name and date from the intent, binds the rows to
 * ExamReportEditAdapter and builds paramKeys from the rows that carry an item id. Save empties
 * paramValues and runs SubmitHealthReportTask with HealthReportSaveCallback, while clear asks for
 * confirmation first. Back and the left header action both reopen the detail screen through
 * goToDetail and finish this one.
 */
package vn.elvefen.gongyi_member.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AppConfig;
import unnamed.EditHealthReportCallback;
import unnamed.ExamReportEditAdapter;
import unnamed.HealthReportClearListener;
import unnamed.HealthReportDismissListener;
import unnamed.HealthReportSaveCallback;
import unnamed.MessageDialog;
import unnamed.SubmitHealthReportTask;

import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.dialog.DatePickerFragment;
import vn.elvefen.gongyi_member.object.ExamReportObject;

/**
 * Edits the values of one examination report. The rows come from DetailHealthReportActivity as a
 * parcelable list, headers included; SubmitHealthReportTask sends them back as one JSON object.
 */
public class EditHealthReportActivity extends BaseActivityAbs
{
    /**
     * Static, so the name and date outlive this activity and getReportName and getReportDate can
     * read them without an instance. An intent whose extras lack these keys sets them to null, and
     * an intent with no extras at all keeps the previous values.
     */
    private static String reportName;
    private static String reportDate;
    /**
     * Stays empty only when the intent has no extras; extras without the id key set it to null.
     */
    private String reportId = "";

    ListView reportListView;
    public ExamReportEditAdapter formAdapter;
    public ArrayList<ExamReportObject> savedExams;

    /**
     * paramKeys and paramValues are paired by index: token, exam id, exam date, the report's values
     * and the remark.
     */
    public String[] paramKeys;
    /**
     * This activity only ever clears it; other code reaches it through getParamList, and its order
     * must match paramKeys.
     */
    public List<String> paramValues;


    @Override
    protected final int getLayoutId()
    {
        return R.layout.activity_edit_health_report;
    }


    /**
     * Returns to the report detail with the same id, name and date.
     */
    private void goToDetail()
    {
        // A new detail screen gets the same id, name and date extras; finish then takes this form
        // off the back stack.
        Intent intent = new Intent(this, DetailHealthReportActivity.class);
        intent.putExtra(AppConfig.examReportIdKey, reportId);
        intent.putExtra(AppConfig.examReportNameKey, reportName);
        intent.putExtra(AppConfig.examReportDateKey, reportDate);
        startActivity(intent);
        finish();
    }


    /**
     * Shows the bound values again after the inputs were blanked.
     */
    public void refreshForm()
    {
        // Every row, headers included, gets an empty value, and notifyDataSetChanged then redraws
        // the list with blank inputs.
        for (ExamReportObject report : savedExams)
        {
            report.value = "";
        }
        formAdapter.notifyDataSetChanged();
    }


    @Override
    public void onBackPressed()
    {
        goToDetail();
    }


    @Override
    public void onClick(View view)
    {
        super.onClick(view);
        switch (view.getId())
        {
            case R.id.btnSaveHealthReport:
                // Emptied before each save so values from an earlier attempt are not left paired
                // with paramKeys.
                paramValues.clear();
                new SubmitHealthReportTask(this, new HealthReportSaveCallback(this)).execute();
                break;

            case R.id.btnClearHealthReport:
                MessageDialog confirmDialog = new MessageDialog(this, 0);
                confirmDialog.setMessage(getString(R.string.edit_health_report_clear_confirm));
                confirmDialog.setCancelText(getString(R.string.text_cancel));
                confirmDialog.setConfirmText(getString(R.string.text_ok));
                confirmDialog.cancelButton.setOnClickListener(new HealthReportDismissListener(this, confirmDialog));
                confirmDialog.confirmButton.setOnClickListener(new HealthReportClearListener(this, confirmDialog));
                confirmDialog.show();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            savedExams = bundle.getParcelableArrayList(AppConfig.editHealthReportAction);
            reportId = bundle.getString(AppConfig.examReportIdKey);
            reportName = bundle.getString(AppConfig.examReportNameKey);
            reportDate = bundle.getString(AppConfig.examReportDateKey);
        }
        // Missing extras leave savedExams null; an empty list keeps the adapter and the key loop
        // below working.
        if (savedExams == null)
        {
            savedExams = new ArrayList<>();
        }

        setTitle(reportName);
        // The right header text shows the report date as formatted by
        // DatePickerFragment.formatDate.
        setRightText(DatePickerFragment.formatDate(getApplicationContext(), reportDate));
        showRightText();
        setRightIconVisibility(View.GONE);
        leftIcon.setImageResource(R.drawable.ico_back);
        leftAction = new EditHealthReportCallback(this);

        reportListView = (ListView) findViewById(R.id.edit_health_report_list);
        formAdapter = new ExamReportEditAdapter(this, savedExams);
        reportListView.setAdapter(formAdapter);

        findViewById(R.id.btnSaveHealthReport).setOnClickListener(this);
        findViewById(R.id.btnClearHealthReport).setOnClickListener(this);

        // The value keys are the report's own fields, in the order of the form's value rows (the
        // section headers have none), between the exam's keys and the remark.
        List<String> keys = new ArrayList<String>(Arrays.asList("token", "id", "examination_date"));
        for (ExamReportObject row : savedExams) {
            // Example: a header row (itemId -1) followed by rows A and B gives six keys: token,
            // id, examination_date, A's field, B's field, xray_description.
            if (row.itemId != -1) {
                keys.add(row.field);
            }
        }
        keys.add("xray_description");
        paramKeys = keys.toArray(new String[0]);
        paramValues = new ArrayList<String>();
    }


    public static List<String> getParamList(EditHealthReportActivity instance)
    {
        return instance.paramValues;
    }


    public static String getReportId(EditHealthReportActivity instance)
    {
        return instance.reportId;
    }


    public static String getReportName()
    {
        return reportName;
    }


    public static String getReportDate()
    {
        return reportDate;
    }


    public static void handleAction(EditHealthReportActivity instance)
    {
        instance.goToDetail();
    }
}
