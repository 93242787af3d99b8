/*
 * Turns the weight, height and age fields of the BMR screen into a rounded result when clicked. It
 * hides the keyboard and rejects blank or "0" weight and height. It then picks one formula through
 * isMaleSelected, stores the value with setResult and shows it with one decimal.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import vn.elvefen.gongyi_member.activity.CalculatorBMRActivity;

public final class BmrCalculateClickListener implements View.OnClickListener {
    final CalculatorBMRActivity activity;

    public BmrCalculateClickListener(CalculatorBMRActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Closes the keyboard first, so it goes away even when the input is rejected below.
        imm.hideSoftInputFromWindow(CalculatorBMRActivity.getWeightInput(activity).getWindowToken(), 0);

        // Only the exact strings "" and "0" are rejected here. Age is not checked, so a blank age
        // makes Float.valueOf throw and is caught below.
        if (CalculatorBMRActivity.getWeightInput(activity).getText().toString().equals("") || CalculatorBMRActivity.getHeightInput(activity).getText().toString().equals("") || CalculatorBMRActivity.getWeightInput(activity).getText().toString().equals("0") || CalculatorBMRActivity.getHeightInput(activity).getText().toString().equals("0")) {
            return;
        }

        // setResult runs only after every parse in its argument succeeds, so bad input keeps the
        // old result. Example for the male branch: 70, 175 and 30 give 959 + 875 - 204 + 66 =
        // 1696.0.
        try {
            // Harris-Benedict equation, male and female variants
            if (CalculatorBMRActivity.isMaleSelected(activity)) {
                CalculatorBMRActivity.setResult(activity, 13.7 * Float.valueOf(CalculatorBMRActivity.getWeightInput(activity).getText().toString()) + 5.0 * Float.valueOf(CalculatorBMRActivity.getHeightInput(activity).getText().toString()) - 6.8 * Float.valueOf(CalculatorBMRActivity.getAgeInput(activity).getText().toString()) + 66);
            } else {
                CalculatorBMRActivity.setResult(activity, 9.6 * Float.valueOf(CalculatorBMRActivity.getWeightInput(activity).getText().toString()) + 1.8 * Float.valueOf(CalculatorBMRActivity.getHeightInput(activity).getText().toString()) - 4.7 * Float.valueOf(CalculatorBMRActivity.getAgeInput(activity).getText().toString()) + 655);
            }
        } catch (NumberFormatException e) {
            return;
        }

        // The default locale may print a decimal comma; replace turns it into a dot.
        String tmp = String.format("%.1f", CalculatorBMRActivity.getResult(activity)).replace(",", ".");
        CalculatorBMRActivity.getResultView(activity).setText(tmp);
    }
}
