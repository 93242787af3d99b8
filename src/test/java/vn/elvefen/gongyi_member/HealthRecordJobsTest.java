/*
 * Robolectric tests of the health record screens: the health file and its BMI, the resident record
 * tab, exam lists, creation and deletion, report values with out-of-range marking, the health
 * summary and its editing, history, X-rays, comparison and analysis. Each test starts with a new
 * process and a signed-in account. Exams are seeded straight into `MemberApiServer` under the
 * account's email, and results are read back from its `healthFiles`, `exams` and `uploads` maps.
 * Most screens are reached through the health page of the main screen's drawer, following each
 * started intent with `nextStarted` and `Jobs.open`. Uploads answer slowly, so `uploaded` polls
 * for the next screen far longer than `Jobs.waitFor` does.
 */
package vn.elvefen.gongyi_member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.elvefen.gongyi_member.Jobs.click;
import static vn.elvefen.gongyi_member.Jobs.nextStarted;
import static vn.elvefen.gongyi_member.Jobs.type;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.view.View;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import unnamed.ExamReportInputAdapter;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubs.MemberApiServer;
import vn.elvefen.gongyi_member.activity.HealthFileActivity2;
import vn.elvefen.gongyi_member.activity.HealthAnalysisActivity;
import vn.elvefen.gongyi_member.activity.HealthExamActivity2;
import vn.elvefen.gongyi_member.activity.NewHealthExamActivity2;
import vn.elvefen.gongyi_member.activity.ExamReportActivity2;
import vn.elvefen.gongyi_member.activity.DetailHealthReportActivity;
import vn.elvefen.gongyi_member.activity.HistoryExamActivity;
import vn.elvefen.gongyi_member.activity.EditHealthReportActivity;
import vn.elvefen.gongyi_member.activity.DetailXRayActivity;
import vn.elvefen.gongyi_member.activity.ComparisonActivity2;
import vn.elvefen.gongyi_member.activity.ExamComperisonActivity2;
import vn.elvefen.gongyi_member.activity.MainActivity;

/** The health file, the resident record, exam reports, X-rays, history charts, comparison and analysis. */
@RunWith(RobolectricTestRunner.class)
public class HealthRecordJobsTest {
    /**
     * Signed-in account, whose email keys every record `MemberApiServer` keeps for this member.
     */
    private JSONObject account;

    @Before
    public void setUp() throws Exception {
        Jobs.newProcess();
        account = Jobs.signIn();
    }

    /** The health page of the main screen's drawer (entry 0, FragmentExam); clicks one of its views. */
    private MainActivity clickOnHealthPage(int viewId) {
        // Not made visible; only the drawer and the page's views are used.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView drawer = (ListView) main.findViewById(R.id.main_drawer_list);
        // Passing a null view with position 0 selects the first drawer entry, just as a tap on it
        // would.
        drawer.performItemClick(null, 0, 0);
        // Idling commits the fragment that the drawer selection posted; otherwise `viewId` would
        // not be found yet.
        shadowOf(Looper.getMainLooper()).idle();
        click(main, viewId);
        return main;
    }

    private JSONObject healthFile() {
        // Looked up by the email, the same key the screens save under.
        return MemberApiServer.healthFiles.get(account.optString("email"));
    }

    @Test
    public void healthFileShowsBmiWhileTypingAndSaves() throws Exception {
        MainActivity main = clickOnHealthPage(R.id.layout_exam_report);
        HealthFileActivity2 file = Jobs.open(HealthFileActivity2.class, nextStarted(main));
        type(file, R.id.edittext_height, "175");
        type(file, R.id.edittext_weight, "70");
        // 70 / (1.75 × 1.75) is about 22.857, which shows as 22.9, one decimal place, while the
        // member types.
        assertEquals("22.9", ((TextView) file.findViewById(R.id.text_bmi)).getText().toString());
        type(file, R.id.text_input_allergies, "penicillin");
        click(file, R.id.btn_done);
        Jobs.waitFor(() -> "175".equals(healthFile().optString("height")));
        assertEquals("penicillin", healthFile().optString("allergies"));
        // The untouched smoking spinner is saved as "1". Later, selecting position 3 saves "4", so
        // the stored habit is the position plus one.
        assertEquals("1", healthFile().optString("smoking_habit"));
    }

    /** Saves an exam in the member API stand-in as save_examination.json would (values: field, value, ...). */
    private void addExam(String name, String date, String... values) throws Exception {
        JSONObject data = new JSONObject().put("health_center_name", name).put("examination_date", date);
        // Values come in field, value pairs. An odd count makes `values[i + 1]` throw
        // `ArrayIndexOutOfBoundsException`.
        for (int i = 0; i < values.length; i += 2) {
            data.put(values[i], values[i + 1]);
        }
        MemberApiServer.saveExam(account.getString("email"), data);
    }

    private java.util.List<JSONObject> exams() {
        return MemberApiServer.exams.get(account.optString("email"));
    }

    /** The exam list as the health page opens it (key_back 1), its answer arrived. */
    private HealthExamActivity2 examList() {
        // The health page's exam entry opens the list with `key_back` 1.
        HealthExamActivity2 list = Jobs.open(HealthExamActivity2.class, nextStarted(clickOnHealthPage(R.id.layout_exam_exams)));
        // `exams` stays null until the list's answer arrives, so it marks that loading has
        // finished.
        Jobs.waitFor(() -> list.exams != null);
        return list;
    }

    @Test
    public void residentRecordTabShowsProfile() throws Exception {
        account.put("birthdate", "1980-05-01");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.main_tab_record);
        TextView firstName = (TextView) main.findViewById(R.id.tv_first_name);
        Jobs.waitFor(() -> "Ann".equals(firstName.getText().toString()));
        assertEquals("1980-05-01", ((TextView) main.findViewById(R.id.tv_birthday)).getText().toString());
    }

    @Test
    public void examListShowsSavedExams() throws Exception {
        addExam("City Clinic", "2025-03-14");
        HealthExamActivity2 list = examList();
        ListView rows = (ListView) list.findViewById(R.id.list_date);
        assertEquals(1, rows.getAdapter().getCount());
        shadowOf(rows).performItemClick(0);
        // Tapping a row starts the report with the exam's id as an extra, taken from what
        // `MemberApiServer` stored.
        Intent report = shadowOf(list).getNextStartedActivity();
        assertEquals(ExamReportActivity2.class.getName(), report.getComponent().getClassName());
        assertEquals(exams().get(0).getString("id"), report.getStringExtra(unnamed.AppConfig.examReportIdKey));
    }

    @Test
    public void longPressDeletesExam() throws Exception {
        addExam("City Clinic", "2025-03-14");
        addExam("Town Hospital", "2025-06-01");
        HealthExamActivity2 list = examList();
        ListView rows = (ListView) list.findViewById(R.id.list_date);
        // The long-click listener is called directly with row 0's view. Row 0 is the first saved
        // exam, as the remaining one shows.
        rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getChildAt(0), 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_menu_txt_quit).performClick();
        // The adapter count drops only after the delete answer arrives.
        Jobs.waitFor(() -> rows.getAdapter().getCount() == 1);
        assertEquals(1, exams().size());
        assertEquals("Town Hospital", exams().get(0).getString("health_center_name"));
    }

    @Test
    public void newExamIsSavedWithItsValues() throws Exception {
        MainActivity main = clickOnHealthPage(R.id.layout_exam_exams);
        HealthExamActivity2 list = Jobs.open(HealthExamActivity2.class, nextStarted(main));
        // With no exams saved, the list starts the new-exam form itself, passing `key_back` 1.
        Intent next = nextStarted(list);
        assertEquals(1, next.getIntExtra("key_back", 0));
        NewHealthExamActivity2 form = Jobs.open(NewHealthExamActivity2.class, next);
        type(form, R.id.et_exam_name, "City Clinic");
        // `DatePicker` months start at 0, so 2 is March, as the saved `examination_date` checks.
        pickDate(form, 2025, 2, 14);
        ExamReportInputAdapter inputs = (ExamReportInputAdapter) ((ListView) form.findViewById(R.id.lv_reports)).getAdapter();
        // Item 41 of the input list is the `exam_report_item_4` heading, which locates the
        // sections within the adapter.
        assertEquals(form.getString(R.string.exam_report_item_4), ((vn.elvefen.gongyi_member.object.ExamReportObject) inputs.getItem(41)).name);
        for (EditText input : inputs.editTexts) {
            assertEquals(1, shadowOf(input).getWatchers().size()); // rebinding a row adds none
        }
        // Input 1 is the `blood_leukocytes` field, as the saved values below show.
        inputs.editTexts.get(1).setText("12.5");
        click(form, R.id.btn_help);
        ((unnamed.MessageDialog) ShadowDialog.getLatestDialog()).cancelButton.performClick();
        Intent pick = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked gallery photo is handed back by hand. The form decodes it into a bitmap 100
        // pixels wide.
        shadowOf(form).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(Jobs.galleryPhoto()));
        assertEquals(100, NewHealthExamActivity2.getPhotoBitmap(form).getWidth());
        click(form, R.id.btn_new_exam_submit);
        // Once the upload is answered, the form returns to `MainActivity`.
        assertEquals(MainActivity.class.getName(), uploaded(form).getComponent().getClassName());
        JSONObject exam = exams().get(0);
        assertEquals("2025-03-14", exam.getString("examination_date"));
        assertEquals("12.5", exam.getJSONObject("values").getString("blood_leukocytes"));
        // `xray_image` is a path, and its last segment is the key the upload was stored under.
        String upload = exam.getString("xray_image").substring(exam.getString("xray_image").lastIndexOf('/') + 1);
        assertTrue(MemberApiServer.uploads.get(upload).length > 0);
    }

    /**
     * The screen that the activity starts once its multipart upload (ExamUploadTask, Apache httpclient) has
     * been answered: the first upload in a test JVM loads the whole client, so it may take longer than
     * Jobs.waitFor allows.
     */
    private static Intent uploaded(android.app.Activity from) {
        // Polls `nextStarted` for up to 60 seconds: each `AssertionError` means no screen has
        // started yet.
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end) {
            try {
                return nextStarted(from);
            } catch (AssertionError e) {
                // not yet answered
            }
        }
        // One last try after the deadline, so a timeout reports `nextStarted`'s own assertion.
        return nextStarted(from);
    }


    private static void pickDate(android.support.v4.app.FragmentActivity form, int year, int month, int day) {
        click(form, R.id.tv_exam_birthday);
        // The date dialog lives in a `DialogFragment` tagged "birthPicker".
        DatePickerDialog picker = (DatePickerDialog) ((DialogFragment) form.getSupportFragmentManager()
                .findFragmentByTag("birthPicker")).getDialog();
        picker.updateDate(year, month, day);
        // Only the positive button commits the date. The idle that follows runs the listener that
        // fills the form.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void analysisCategoryIsHighlighted() throws Exception {
        MainActivity main = clickOnHealthPage(R.id.text_exam_health_analysis);
        HealthAnalysisActivity analysis = Jobs.open(HealthAnalysisActivity.class, nextStarted(main));
        click(analysis, R.id.blood_sugar_analysis);
        click(analysis, R.id.walk_analysis);
        // Selecting one analysis category clears the previous one, so at most one is highlighted.
        assertTrue(analysis.findViewById(R.id.walk_analysis).isSelected());
        assertTrue(!analysis.findViewById(R.id.blood_sugar_analysis).isSelected());
    }

    /** The report of the member's first exam, opened from the exam list's first row, its answer arrived. */
    private ExamReportActivity2 firstReport() {
        HealthExamActivity2 list = examList();
        shadowOf((ListView) list.findViewById(R.id.list_date)).performItemClick(0);
        ExamReportActivity2 report = Jobs.open(ExamReportActivity2.class, nextStarted(list));
        // Both the list and its adapter may still be null while the report's answer is pending.
        Jobs.waitFor(() -> report.findViewById(R.id.exam_report_checkup_list) != null
                && ((ListView) report.findViewById(R.id.exam_report_checkup_list)).getAdapter() != null);
        return report;
    }

    /** The row's value as the report screen shows it, and whether it is red. */
    private static String shownValue(android.app.Activity screen, int listId, int row) {
        ListView list = (ListView) screen.findViewById(listId);
        // Passing a null `convertView` builds the row fresh from the adapter, laid out or not.
        View view = list.getAdapter().getView(row, null, list);
        TextView score = (TextView) view.findViewById(R.id.viewScoreText);
        // " red" is added only for exactly `Color.RED`, the colour the report uses for values out
        // of range.
        return score.getText() + (score.getCurrentTextColor() == android.graphics.Color.RED ? " red" : "");
    }

    @Test
    public void examReportShowsValuesWithOutOfRangeInRed() throws Exception {
        addExam("City Clinic", "2025-03-14", "blood_leukocytes", "12.5", "blood_erythrocytes", "5");
        ExamReportActivity2 report = firstReport();
        // A leukocyte value of 12.5 is shown red, i.e. out of range.
        assertEquals("12.5 red", shownValue(report, R.id.exam_report_checkup_list, 1));
        // The erythrocyte value "5" is reparsed and shows as "5.0", in range and not red.
        assertEquals("5.0", shownValue(report, R.id.exam_report_checkup_list, 2));
    }

    @Test
    public void healthReportSummaryListsSections() throws Exception {
        addExam("City Clinic", "2025-03-14", "hormone_tsh", "9");
        click(firstReport(), R.id.exam_report_health_apply);
        // The summary is started through the application, so its intent is read from the
        // application's shadow.
        DetailHealthReportActivity summary = Jobs.open(DetailHealthReportActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ListView rows = (ListView) summary.findViewById(R.id.health_report_list);
        // The summary has 49 rows once its answer arrives.
        Jobs.waitFor(() -> rows.getAdapter().getCount() == 49);
        // Row 41 is the advice group's header.
        assertEquals(summary.getString(R.string.text_advice), ((TextView) rows.getAdapter().getView(41, null, rows)
                .findViewById(R.id.viewGroupName)).getText().toString());
        // Row 30 is `hormone_tsh`: 9 is shown as "9.0" and in red.
        assertEquals("9.0 red", shownValue(summary, R.id.health_report_list, 30));
    }

    @Test
    public void historyChartOfOneItem() throws Exception {
        addExam("City Clinic", "2025-03-14", "blood_leukocytes", "12.5");
        addExam("Town Hospital", "2025-06-01", "blood_leukocytes", "8");
        ExamReportActivity2 report = firstReport();
        ListView rows = (ListView) report.findViewById(R.id.exam_report_checkup_list);
        // Row 1 of the report is `blood_leukocytes`, the item both exams share.
        shadowOf(rows).performItemClick(1);
        HistoryExamActivity history = Jobs.open(HistoryExamActivity.class, nextStarted(report));
        ListView items = (ListView) history.findViewById(R.id.listView);
        // One history row per exam that has this value.
        assertEquals(2, items.getAdapter().getCount());
        // Newest first, so the chart, which runs the list backwards, goes forward in time.
        assertEquals("Town Hospital", ((TextView) items.getAdapter().getView(0, null, items).findViewById(R.id.name)).getText());
        // The history screen's title repeats the item name from the tapped report row.
        assertEquals(((TextView) rows.getAdapter().getView(1, null, rows).findViewById(R.id.viewItemName)).getText(),
                ((TextView) history.findViewById(R.id.titleTextView)).getText());
    }

    @Test
    public void editHealthReportSavesChangedValue() throws Exception {
        addExam("City Clinic", "2025-03-14", "hormone_tsh", "9");
        click(firstReport(), R.id.exam_report_health_apply);
        DetailHealthReportActivity summary = Jobs.open(DetailHealthReportActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Jobs.waitFor(() -> ((ListView) summary.findViewById(R.id.health_report_list)).getAdapter().getCount() == 49);
        click(summary, R.id.headerRightImage);
        EditHealthReportActivity edit = Jobs.open(EditHealthReportActivity.class, nextStarted(summary));
        // `formAdapter` holds one `EditText` per value row, in the summary's order.
        unnamed.ExamReportEditAdapter form = edit.formAdapter;
        for (EditText input : form.editTexts) {
            assertEquals(1, shadowOf(input).getWatchers().size()); // rebinding a row adds none
        }
        // Index 30 is `hormone_tsh` again, prefilled as "9.0".
        assertEquals("9.0", form.editTexts.get(30).getText().toString());
        form.editTexts.get(30).setText("3");
        click(edit, R.id.btnSaveHealthReport);
        // After saving, the screen returns to the summary.
        assertEquals(DetailHealthReportActivity.class.getName(), uploaded(edit).getComponent().getClassName());
        assertEquals("3", exams().get(0).getJSONObject("values").getString("hormone_tsh"));
        // The save keeps the exam's other fields, so the centre name is unchanged.
        assertEquals("City Clinic", exams().get(0).getString("health_center_name"));
    }

    @Test
    public void xrayNoteAndPictureAreReplaced() throws Exception {
        // The X-ray note is stored in `xray_description`, and the report shows it as its subtitle.
        addExam("City Clinic", "2025-03-14", "xray_title", "2025-03-10", "xray_description", "chest");
        ExamReportActivity2 report = firstReport();
        assertEquals("chest", ((TextView) report.findViewById(R.id.exam_report_subtitle)).getText().toString());
        click(report, R.id.exam_report_apply);
        DetailXRayActivity xray = Jobs.open(DetailXRayActivity.class, nextStarted(report));
        // The header's right image switches the X-ray screen into editing.
        click(xray, R.id.headerRightImage);
        // The quotes and the newline check that the note comes back unchanged after the save.
        type(xray, R.id.editXrayDescription, "chest \"clear\"\nno change");
        click(xray, R.id.imvPick);
        Intent pick = shadowOf(xray).getNextStartedActivity();
        shadowOf(xray).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(Jobs.galleryPhoto()));
        assertEquals(100, DetailXRayActivity.getXrayBitmap(xray).getWidth());
        click(xray, R.id.btnSaveXray);
        assertEquals(ExamReportActivity2.class.getName(), uploaded(xray).getComponent().getClassName());
        JSONObject exam = exams().get(0);
        assertEquals("chest \"clear\"\nno change", exam.getString("xray_description"));
        // The new picture's file name is a key in `uploads`, so the image was replaced by this
        // upload.
        assertTrue(MemberApiServer.uploads.containsKey(exam.getString("xray_image").substring(exam.getString("xray_image").lastIndexOf('/') + 1)));
    }

    @Test
    public void twoExamsAreCompared() throws Exception {
        addExam("City Clinic", "2025-03-14", "blood_leukocytes", "12.5");
        addExam("Town Hospital", "2025-06-01", "blood_leukocytes", "8");
        ExamReportActivity2 report = firstReport();
        click(report, R.id.headerRightImage);
        ComparisonActivity2 choose = Jobs.open(ComparisonActivity2.class, nextStarted(report));
        ListView rows = (ListView) choose.findViewById(R.id.listExams);
        shadowOf(rows).performItemClick(0);
        // Two rows are selected before comparing.
        shadowOf(rows).performItemClick(1);
        click(choose, R.id.btnCompare);
        // On a phone the intent is parcelled on its way to the next screen.
        android.os.Parcel parcel = android.os.Parcel.obtain();
        // Writing the intent to a `Parcel` fails if any extra cannot be parcelled. Reading it back
        // gives the screen what it would get on a device.
        nextStarted(choose).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ExamComperisonActivity2 compared = Jobs.open(ExamComperisonActivity2.class, Intent.CREATOR.createFromParcel(parcel));
        // The second exam shown is the later one.
        assertEquals("Town Hospital", ((TextView) compared.findViewById(R.id.comparison_second_name)).getText().toString());
        ListView values = (ListView) compared.findViewById(R.id.list_exam_comparison);
        // The comparison lists 45 values.
        assertEquals(45, values.getAdapter().getCount());
    }

    @Test
    public void healthFileShowsTheSavedHabitsAgain() throws Exception {
        HealthFileActivity2 file = Jobs.open(HealthFileActivity2.class, nextStarted(clickOnHealthPage(R.id.layout_exam_report)));
        ((android.widget.Spinner) file.findViewById(R.id.spinner_smoking)).setSelection(3); // Every day, the last
        ((android.widget.Spinner) file.findViewById(R.id.spinner_bowel)).setSelection(1); // Constipation
        click(file, R.id.btn_done);
        // Position 3 is saved as "4", the position plus one.
        Jobs.waitFor(() -> "4".equals(healthFile().optString("smoking_habit")));
        // A second, visible file screen reloads the saved file, so the spinners can be checked
        // after reopening.
        HealthFileActivity2 again = Robolectric.buildActivity(HealthFileActivity2.class,
                nextStarted(clickOnHealthPage(R.id.layout_exam_report))).setup().visible().get();
        // The saved values map back to the same positions: smoking 3 and bowel 1.
        assertEquals(3, ((android.widget.Spinner) again.findViewById(R.id.spinner_smoking)).getSelectedItemPosition());
        assertEquals(1, ((android.widget.Spinner) again.findViewById(R.id.spinner_bowel)).getSelectedItemPosition());
    }

    /** A lone "." (the decimal filter lets it through) in weight or height leaves BMI blank, without a crash. */
    @Test
    public void loneDecimalPointLeavesBmiBlank() throws Exception {
        HealthFileActivity2 file = Jobs.open(HealthFileActivity2.class, nextStarted(clickOnHealthPage(R.id.layout_exam_report)));
        type(file, R.id.edittext_height, "175");
        // "." cannot be parsed as a number, so BMI stays blank instead of being computed.
        type(file, R.id.edittext_weight, ".");
        assertEquals("", ((TextView) file.findViewById(R.id.text_bmi)).getText().toString());
        type(file, R.id.edittext_weight, "70");
        type(file, R.id.edittext_height, ".");
        assertEquals("", ((TextView) file.findViewById(R.id.text_bmi)).getText().toString());
    }

    @Test
    public void weightOutOfRangeIsClearedWithMessage() throws Exception {
        HealthFileActivity2 file = Jobs.open(HealthFileActivity2.class, nextStarted(clickOnHealthPage(R.id.layout_exam_report)));
        type(file, R.id.edittext_height, "175");
        // 600 is beyond the range the weight field accepts.
        type(file, R.id.edittext_weight, "600");
        // The rejected weight is cleared, which also blanks the BMI, and a message dialog is
        // shown.
        assertEquals("", ((TextView) file.findViewById(R.id.edittext_weight)).getText().toString());
        assertEquals("", ((TextView) file.findViewById(R.id.text_bmi)).getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void examWithoutDateIsRefused() throws Exception {
        // The form is opened directly with `key_back` 2, skipping the exam list.
        NewHealthExamActivity2 form = Jobs.open(NewHealthExamActivity2.class,
                new Intent(RuntimeEnvironment.getApplication(), NewHealthExamActivity2.class).putExtra("key_back", 2));
        type(form, R.id.et_exam_name, "City Clinic");
        click(form, R.id.btn_new_exam_submit);
        assertEquals(form.getString(R.string.error_examdate), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The refusal leaves the submit button enabled, so the member can fix the date and try
        // again.
        assertTrue(form.findViewById(R.id.btn_new_exam_submit).isEnabled());
        // Nothing was saved. `exams()` is null when the email has never had an exam.
        assertTrue(exams() == null || exams().isEmpty());
    }
}
