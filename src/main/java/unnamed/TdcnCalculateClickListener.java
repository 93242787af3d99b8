/*
 * Computes the TDCN figure when clicked. After hiding the keyboard and rejecting blank or "0"
 * fields, it applies one of two linear formulas chosen by isMaleSelected to weight, height and
 * age. It scales the result by the value from getActivityFactor and stores it with setTdee. Three
 * views are then filled with the result, the result minus 15 percent, and the result minus 500.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import vn.elvefen.gongyi_member.activity.CalculatorTDCNActivity;

public final class TdcnCalculateClickListener implements View.OnClickListener {
	final CalculatorTDCNActivity activity;

    public TdcnCalculateClickListener(CalculatorTDCNActivity activity) {
        this.activity = activity;
    }

	@Override
    public final void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is closed before the checks, so it goes away even when the input is
        // rejected.
        imm.hideSoftInputFromWindow(CalculatorTDCNActivity.getWeightInput(activity).getWindowToken(), 0);

        // Only the exact strings "" and "0" stop the click here; other non-numeric text is caught
        // below.
        if (CalculatorTDCNActivity.getWeightInput(activity).getText().toString().equals("") || CalculatorTDCNActivity.getHeightInput(activity).getText().toString().equals("") || CalculatorTDCNActivity.getAgeInput(activity).getText().toString().equals("")
                || CalculatorTDCNActivity.getWeightInput(activity).getText().toString().equals("0") || CalculatorTDCNActivity.getHeightInput(activity).getText().toString().equals("0") || CalculatorTDCNActivity.getAgeInput(activity).getText().toString().equals("0")) {
            return;
        }

        // Harris-Benedict BMR multiplied by the selected activity factor
        try {
            // Fields are parsed inside each setTdee argument, so a parse failure throws before
            // setTdee runs and the old value stays.
            if (CalculatorTDCNActivity.isMaleSelected(activity)) {
                // The factor is matched with == against 1.2 and 1.3, the literals the preset
                // listeners store. Any other value, 1.4 included, takes the else branch.
                if(CalculatorTDCNActivity.getActivityFactor(activity) == 1.2) {
                    // Example: male, 70, 175 and 30 give 959 + 875 - 204 + 66 = 1696, and 1696 ×
                    // 1.2 = 2035.2.
                    CalculatorTDCNActivity.setTdee(activity, (13.7 * Float.valueOf(CalculatorTDCNActivity.getWeightInput(activity).getText().toString()) + 5.0 * Float.valueOf(CalculatorTDCNActivity.getHeightInput(activity).getText().toString()) - 6.8 * Float.valueOf(CalculatorTDCNActivity.getAgeInput(activity).getText().toString()) + 66) * 1.2);
                } else if(CalculatorTDCNActivity.getActivityFactor(activity) == 1.3) {
                    CalculatorTDCNActivity.setTdee(activity, (13.7 * Float.valueOf(CalculatorTDCNActivity.getWeightInput(activity).getText().toString()) + 5.0 * Float.valueOf(CalculatorTDCNActivity.getHeightInput(activity).getText().toString()) - 6.8 * Float.valueOf(CalculatorTDCNActivity.getAgeInput(activity).getText().toString()) + 66) * 1.3);
                } else {
                    CalculatorTDCNActivity.setTdee(activity, (13.7 * Float.valueOf(CalculatorTDCNActivity.getWeightInput(activity).getText().toString()) + 5.0 * Float.valueOf(CalculatorTDCNActivity.getHeightInput(activity).getText().toString()) - 6.8 * Float.valueOf(CalculatorTDCNActivity.getAgeInput(activity).getText().toString()) + 66) * 1.4);
                }
            } else {
                if(CalculatorTDCNActivity.getActivityFactor(activity) == 1.2) {
                    // Example: female, 60, 165 and 30 give 576 + 297 - 141 + 655 = 1387, and 1387
                    // × 1.2 = 1664.4.
                    CalculatorTDCNActivity.setTdee(activity, (9.6 * Float.valueOf(CalculatorTDCNActivity.getWeightInput(activity).getText().toString()) + 1.8 * Float.valueOf(CalculatorTDCNActivity.getHeightInput(activity).getText().toString()) - 4.7 * Float.valueOf(CalculatorTDCNActivity.getAgeInput(activity).getText().toString()) + 655) * 1.2);
                } else if(CalculatorTDCNActivity.getActivityFactor(activity) == 1.3) {
                    CalculatorTDCNActivity.setTdee(activity, (9.6 * Float.valueOf(CalculatorTDCNActivity.getWeightInput(activity).getText().toString()) + 1.8 * Float.valueOf(CalculatorTDCNActivity.getHeightInput(activity).getText().toString()) - 4.7 * Float.valueOf(CalculatorTDCNActivity.getAgeInput(activity).getText().toString()) + 655) * 1.3);
                } else {
                    CalculatorTDCNActivity.setTdee(activity, (9.6 * Float.valueOf(CalculatorTDCNActivity.getWeightInput(activity).getText().toString()) + 1.8 * Float.valueOf(CalculatorTDCNActivity.getHeightInput(activity).getText().toString()) - 4.7 * Float.valueOf(CalculatorTDCNActivity.getAgeInput(activity).getText().toString()) + 655) * 1.4);
                }
            }
        } catch (NumberFormatException e) {
            return;
        }

        // All three outputs are read back with getTdee and formatted with one decimal, with any
        // locale comma replaced by a dot.
        String tem = String.format("%.1f", CalculatorTDCNActivity.getTdee(activity)).replace(",", ".");
        CalculatorTDCNActivity.getResultView(activity).setText(tem);

        // Lower view is 15 percent off: 2035.2 - 305.28 = 1729.92, shown as 1729.9.
        tem = String.format("%.1f", (CalculatorTDCNActivity.getTdee(activity) - CalculatorTDCNActivity.getTdee(activity) * 15.0 / 100.0)).replace(",", ".");
        CalculatorTDCNActivity.getLowerView(activity).setText(tem);

        // Upper view is a fixed 500 off: 2035.2 - 500 = 1535.2.
        tem = String.format("%.1f", (CalculatorTDCNActivity.getTdee(activity) - 500.0)).replace(",", ".");
        CalculatorTDCNActivity.getUpperView(activity).setText(tem);

    }
}
