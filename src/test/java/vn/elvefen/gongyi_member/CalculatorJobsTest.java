/*
 * Covers the drawer entries that open the calculator list and the diary, then checks each
 * calculator's formula, bands and input refusals against values worked out by hand. Only the
 * drawer test needs the member API server, a Wi-Fi connection and a signed-in member; the others
 * open the calculator list directly. Views are used as the layouts wire them. Tapping result_view
 * computes, and the result lands in views such as gender_title or unit_view. clear_button opens an
 * info dialog in most calculators but clears the fields in BMR.
 */
package vn.elvefen.gongyi_member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.elvefen.gongyi_member.Jobs.click;
import static vn.elvefen.gongyi_member.Jobs.open;
import static vn.elvefen.gongyi_member.Jobs.type;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import stubs.MemberApiServer;
import vn.elvefen.gongyi_member.activity.BodyMassActivity;
import vn.elvefen.gongyi_member.activity.CalculatorBMRActivity;
import vn.elvefen.gongyi_member.activity.CalculatorIBWActivity;
import vn.elvefen.gongyi_member.activity.CalculatorREEActivity;
import vn.elvefen.gongyi_member.activity.CalculatorTDCNActivity;
import vn.elvefen.gongyi_member.activity.CalculatorWHRActivity;
import vn.elvefen.gongyi_member.activity.HealthCalculatorActivity;
import vn.elvefen.gongyi_member.activity.HealthCalculatorDiaryActivity;
import vn.elvefen.gongyi_member.activity.MainActivity;

/** The health calculators, reached from the main screen's drawer; all local. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorJobsTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
    }

    /** Taps a row of a list as a user does; returns the screen it starts, if any. */
    private static Intent tap(Activity a, ListView list, int position) {
        // getView builds a new row view to pass as the clicked view. The main looper is then idled
        // so that a start the click posted has run before the started intent is read. The result
        // is null when the row starts nothing.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    /** The calculator of this row of the calculator list, opened as the list opens it. */
    private <T extends Activity> T calculator(Class<T> cls, int row) {
        HealthCalculatorActivity list = open(HealthCalculatorActivity.class, new Intent(context, HealthCalculatorActivity.class));
        // Each calculator is opened through its row of the list, so the wiring of the list rows is
        // checked on every use.
        return open(cls, tap(list, (ListView) list.findViewById(R.id.health_calculator_list), row));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    private static int color(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void drawerOpensCalculatorListAndDiary() throws Exception {
        // Server start, reset, Wi-Fi and sign-in must come before the main activity is built,
        // which reads the session while it opens.
        MemberApiServer.start();
        MemberApiServer.reset();
        Jobs.connectWifi();
        Jobs.signIn();
        MainActivity main = open(MainActivity.class, new Intent(context, MainActivity.class));
        ListView drawer = (ListView) main.findViewById(R.id.main_drawer_list);
        Intent toList = null, toDiary = null;
        // Rows are found by their text, not by position, so a change to the drawer's order does
        // not break the test.
        for (int i = 0; i < drawer.getCount(); i++) {
            if (context.getString(R.string.main_drawer_calculator).equals(drawer.getItemAtPosition(i))) toList = tap(main, drawer, i);
            if (context.getString(R.string.main_drawer_diary).equals(drawer.getItemAtPosition(i))) toDiary = tap(main, drawer, i);
        }
        HealthCalculatorActivity list = open(HealthCalculatorActivity.class, toList);
        ListView rows = (ListView) list.findViewById(R.id.health_calculator_list);
        // The expected order of the six calculator rows, which the other tests rely on when they
        // use row numbers.
        Class<?>[] screens = { BodyMassActivity.class, CalculatorIBWActivity.class, CalculatorWHRActivity.class,
                CalculatorBMRActivity.class, CalculatorREEActivity.class, CalculatorTDCNActivity.class };
        for (int i = 0; i < screens.length; i++) {
            assertEquals(screens[i].getName(), tap(list, rows, i).getComponent().getClassName());
        }
        // The third row's label is checked against its string resource.
        assertEquals(context.getString(R.string.health_calculator_item_counted_item_6),
                ((TextView) rows.getAdapter().getView(2, null, rows).findViewById(R.id.label)).getText().toString());

        HealthCalculatorDiaryActivity diary = open(HealthCalculatorDiaryActivity.class, toDiary);
        ListView diaryRows = (ListView) diary.findViewById(R.id.health_calculator_list);
        assertEquals(6, diaryRows.getCount());
        // Diary rows start no screen.
        assertEquals(null, tap(diary, diaryRows, 0));
        assertEquals(context.getString(R.string.health_calculator_diary_add_button), text(diary, R.id.health_calculator_tail));
        // The tail button, labelled as the add button, closes the diary.
        click(diary, R.id.health_calculator_tail);
        assertTrue(diary.isFinishing());
    }

    @Test
    public void bodyMassIndexOfWeightAndHeight() {
        BodyMassActivity bmi = calculator(BodyMassActivity.class, 0);
        type(bmi, R.id.weight_input, "70");
        type(bmi, R.id.height_input, "175");
        click(bmi, R.id.result_view);
        // 70 / 1.75² = 22.857
        assertEquals("22.9", text(bmi, R.id.gender_title));
        click(bmi, R.id.clear_button);
        // The dialog repeats the computed BMI.
        assertEquals("22.9", dialogText(R.id.ibw_view));
    }

    @Test
    public void idealBodyWeightOfHeight() {
        CalculatorIBWActivity ibw = calculator(CalculatorIBWActivity.class, 1);
        type(ibw, R.id.weight_input, "170");
        click(ibw, R.id.result_view);
        // male: 70 × (170 − 80) / 100
        assertEquals("63.0", text(ibw, R.id.unit_view));
        click(ibw, R.id.clear_button);
        // The info dialog of the IBW screen has a confirm button that closes the calculator as
        // well.
        assertEquals(context.getString(R.string.ibw_info_extra_view), dialogText(R.id.extra_view));
        click(ibw, R.id.confirm_button);
        assertTrue(ibw.isFinishing());
    }

    @Test
    public void waistToHipRatioWithBand() {
        CalculatorWHRActivity whr = calculator(CalculatorWHRActivity.class, 2);
        type(whr, R.id.calculator_whr_waist_input, "100");
        type(whr, R.id.calculator_whr_hip_input, "90");
        click(whr, R.id.calculator_whr_info_link);
        // hip / waist = 0.9, within the first (male) band
        assertEquals("0.9", text(whr, R.id.calculator_whr_result_label));
        assertEquals(context.getString(R.string.whr_calculate_ratio_view_2), text(whr, R.id.calculator_whr_result_ratio));
        // The lowest band uses the first colour for both the band text and the ratio.
        assertEquals(context.getColor(R.color.whr_calculate_ratio_view), color(whr, R.id.calculator_whr_result_ratio));
        assertEquals(context.getColor(R.color.whr_calculate_ratio_view), color(whr, R.id.calculator_whr_result_label));
        click(whr, R.id.calculator_whr_calculate_button);
        // The info dialog gives the band name followed by its upper limit.
        assertEquals(context.getString(R.string.whr_calculate_ratio_view_2) + " : \u2266 0.95", dialogText(R.id.ibw_view));
    }

    @Test
    public void basalMetabolicRateOfWeightHeightAge() {
        CalculatorBMRActivity bmr = calculator(CalculatorBMRActivity.class, 3);
        fill(bmr, "70", "175", "30");
        // male: 13.7 × 70 + 5 × 175 − 6.8 × 30 + 66 = 959 + 875 − 204 + 66
        assertEquals("1696.0", text(bmr, R.id.unit_view));
        click(bmr, R.id.clear_button);
        // In BMR, clear_button empties the inputs and the result instead of opening a dialog.
        assertEquals("", text(bmr, R.id.weight_input));
        assertEquals("", text(bmr, R.id.unit_view));
    }

    @Test
    public void restingEnergyExpenditureOfWeightHeightAge() {
        CalculatorREEActivity ree = calculator(CalculatorREEActivity.class, 4);
        fill(ree, "70", "176", "30");
        // male: 10 × 70 + 6.25 × 176 − 5 × 30 + 5 = 700 + 1100 − 150 + 5
        assertEquals("1655.0", text(ree, R.id.unit_view));
        click(ree, R.id.clear_button);
        // The REE info dialog shows its title text in extra_view.
        assertEquals(context.getString(R.string.ree_info_title_view), dialogText(R.id.extra_view));
    }

    @Test
    public void dailyCalorieNeedWithActivityFactor() {
        CalculatorTDCNActivity tdcn = calculator(CalculatorTDCNActivity.class, 5);
        click(tdcn, R.id.preset_button_b);
        fill(tdcn, "70", "175", "30");
        // male BMR 1696 × 1.3 = 2204.8; less 15 % = 1874.08; less 500 = 1704.8
        assertEquals("2204.8", text(tdcn, R.id.calculator_tdcn_result_view));
        assertEquals("1874.1", text(tdcn, R.id.tdcn_view));
        assertEquals("1704.8", text(tdcn, R.id.upper_view));
        click(tdcn, R.id.clear_button);
        // The TDCN info dialog shows its explanation text in extra_view.
        assertEquals(context.getString(R.string.tdcn_info_tdcn_view), dialogText(R.id.extra_view));
    }

    /** WHR bands as WhrCalculateClickListener draws them: hip ÷ waist, one set per gender button. */
    @Test
    public void waistToHipBandEdges() {
        CalculatorWHRActivity whr = calculator(CalculatorWHRActivity.class, 2);
        // low marks the first band; the other two bands share high.
        int low = context.getColor(R.color.whr_calculate_ratio_view), high = context.getColor(R.color.whr_calculate_ratio_view_2);
        String first = context.getString(R.string.whr_calculate_ratio_view_2);
        String middle = context.getString(R.string.whr_calculate_ratio_view_3);
        String last = context.getString(R.string.whr_calculate_ratio_view);
        // hip button: ≤ 0.95, up to 1.0, above 1.0, as the info dialog gives them
        click(whr, R.id.calculator_whr_hip_button);
        assertBand(whr, "95", first, low);
        assertBand(whr, "96", middle, high);
        assertBand(whr, "100", middle, high);
        assertBand(whr, "101", last, high);
        // waist button: ≤ 0.80, below 0.86, from 0.86 up
        click(whr, R.id.calculator_whr_waist_button);
        assertBand(whr, "79", first, low);
        assertBand(whr, "85", middle, high);
        assertBand(whr, "86", last, high);
        assertBand(whr, "95", last, high);
    }

    /**
     * The waist is fixed at 100, so the hip value typed is the ratio in hundredths: "96" gives
     * 0.96. The hip string is also the assert message, so a failure names its case.
     */
    private static void assertBand(CalculatorWHRActivity whr, String hip, String band, int color) {
        type(whr, R.id.calculator_whr_waist_input, "100");
        type(whr, R.id.calculator_whr_hip_input, hip);
        click(whr, R.id.calculator_whr_info_link);
        assertEquals(hip, band, text(whr, R.id.calculator_whr_result_ratio));
        assertEquals(hip, color, color(whr, R.id.calculator_whr_result_ratio));
        assertEquals(hip, color, color(whr, R.id.calculator_whr_result_label));
    }

    /** An empty field or the text "0" is refused: nothing is computed and the result stays empty. */
    @Test
    public void emptyOrZeroInputIsRefused() {
        BodyMassActivity bmi = calculator(BodyMassActivity.class, 0);
        type(bmi, R.id.weight_input, "70");
        type(bmi, R.id.height_input, "0");
        click(bmi, R.id.result_view);
        // A height of "0" would divide by zero, so the BMI result stays empty.
        assertEquals("", text(bmi, R.id.gender_title));

        CalculatorIBWActivity ibw = calculator(CalculatorIBWActivity.class, 1);
        // Nothing was typed, so the IBW result stays empty.
        click(ibw, R.id.result_view);
        assertEquals("", text(ibw, R.id.unit_view));

        CalculatorWHRActivity whr = calculator(CalculatorWHRActivity.class, 2);
        type(whr, R.id.calculator_whr_waist_input, "0");
        type(whr, R.id.calculator_whr_hip_input, "90");
        click(whr, R.id.calculator_whr_info_link);
        // A zero waist is the divisor of the ratio, so nothing is shown.
        assertEquals("", text(whr, R.id.calculator_whr_result_label));

        CalculatorBMRActivity bmr = calculator(CalculatorBMRActivity.class, 3);
        type(bmr, R.id.weight_input, "");
        type(bmr, R.id.height_input, "175");
        type(bmr, R.id.age_input, "30");
        click(bmr, R.id.result_view);
        // An empty weight alone is enough to refuse the BMR.
        assertEquals("", text(bmr, R.id.unit_view));

        CalculatorREEActivity ree = calculator(CalculatorREEActivity.class, 4);
        type(ree, R.id.weight_input, "70");
        type(ree, R.id.height_input, "175");
        type(ree, R.id.age_input, "0");
        click(ree, R.id.result_view);
        // An age of "0" is refused in the same way as an empty field.
        assertEquals("", text(ree, R.id.unit_view));

        CalculatorTDCNActivity tdcn = calculator(CalculatorTDCNActivity.class, 5);
        type(tdcn, R.id.weight_input, "70");
        type(tdcn, R.id.height_input, "175");
        // TDCN is refused without an age, even when weight and height are filled in.
        click(tdcn, R.id.result_view);
        assertEquals("", text(tdcn, R.id.calculator_tdcn_result_view));
    }

    /** A lone "." (the decimal keyboard lets it through), an empty age or a decimal-zero divisor is refused without a crash. */
    @Test
    public void loneDecimalPointOrDecimalZeroIsRefused() {
        BodyMassActivity bmi = calculator(BodyMassActivity.class, 0);
        // "." is neither empty nor "0", so it has to fail as a number, not as text.
        type(bmi, R.id.weight_input, ".");
        type(bmi, R.id.height_input, "175");
        click(bmi, R.id.result_view);
        assertEquals("", text(bmi, R.id.gender_title));
        type(bmi, R.id.weight_input, "70");
        // "0.0" differs from "0" as text but is zero as a number, and it is refused as a divisor.
        type(bmi, R.id.height_input, "0.0");
        click(bmi, R.id.result_view);
        assertEquals("", text(bmi, R.id.gender_title));

        CalculatorWHRActivity whr = calculator(CalculatorWHRActivity.class, 2);
        type(whr, R.id.calculator_whr_waist_input, ".");
        type(whr, R.id.calculator_whr_hip_input, "90");
        // The first tap with "." is checked only for not crashing; the result is asserted after
        // the "0.0" tap.
        click(whr, R.id.calculator_whr_info_link);
        type(whr, R.id.calculator_whr_waist_input, "0.0");
        click(whr, R.id.calculator_whr_info_link);
        assertEquals("", text(whr, R.id.calculator_whr_result_label));

        CalculatorBMRActivity bmr = calculator(CalculatorBMRActivity.class, 3);
        // An empty age leaves the BMR result empty.
        fill(bmr, "70", "175", "");
        assertEquals("", text(bmr, R.id.unit_view));
    }

    /**
     * The female formulas, chosen by the gender buttons as they are wired (in IBW, REE and TDCN the
     * gender_male button selects female), and the TDCN activity factors 1.4 and 1.2.
     */
    @Test
    public void genderButtonsAndActivityFactorsPickTheFormula() {
        CalculatorIBWActivity ibw = calculator(CalculatorIBWActivity.class, 1);
        click(ibw, R.id.gender_male);
        type(ibw, R.id.weight_input, "160");
        // The female IBW formula, traced in the next comment.
        click(ibw, R.id.result_view);
        // 60 × (160 − 70) / 100
        assertEquals("54.0", text(ibw, R.id.unit_view));

        CalculatorBMRActivity bmr = calculator(CalculatorBMRActivity.class, 3);
        click(bmr, R.id.gender_female);
        fill(bmr, "60", "165", "30");
        // 9.6 × 60 + 1.8 × 165 − 4.7 × 30 + 655 = 576 + 297 − 141 + 655
        assertEquals("1387.0", text(bmr, R.id.unit_view));

        CalculatorREEActivity ree = calculator(CalculatorREEActivity.class, 4);
        click(ree, R.id.gender_male);
        fill(ree, "60", "164", "30");
        // 10 × 60 + 6.25 × 164 − 5 × 30 − 161 = 600 + 1025 − 150 − 161
        assertEquals("1314.0", text(ree, R.id.unit_view));

        CalculatorTDCNActivity tdcn = calculator(CalculatorTDCNActivity.class, 5);
        click(tdcn, R.id.gender_male);
        // preset_button_a sets the activity factor to 1.4.
        click(tdcn, R.id.preset_button_a);
        fill(tdcn, "60", "165", "30");
        // female BMR 1387 × 1.4 = 1941.8, then × 1.2 = 1664.4
        assertEquals("1941.8", text(tdcn, R.id.calculator_tdcn_result_view));
        // A new preset does not recompute by itself, so calculate is tapped again.
        click(tdcn, R.id.preset_button_c);
        click(tdcn, R.id.result_view);
        assertEquals("1664.4", text(tdcn, R.id.calculator_tdcn_result_view));
    }

    /** Types weight, height and age, then taps calculate. */
    private static void fill(Activity a, String weight, String height, String age) {
        type(a, R.id.weight_input, weight);
        type(a, R.id.height_input, height);
        type(a, R.id.age_input, age);
        // The calculate tap is the last step, so it reads all three values just typed.
        click(a, R.id.result_view);
    }
}
