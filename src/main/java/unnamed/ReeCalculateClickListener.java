/*
 * Computes the REE value when clicked. It hides the keyboard, rejects blank or "0" weight, height
 * and age, and parses all three. It then applies one of two formulas chosen by isMaleSelected,
 * stores the value with setResult and shows it with one decimal.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import vn.elvefen.gongyi_member.activity.CalculatorREEActivity;

public final class ReeCalculateClickListener implements View.OnClickListener {
    final CalculatorREEActivity activity;

    public ReeCalculateClickListener(CalculatorREEActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(CalculatorREEActivity.getWeightInput(activity).getWindowToken(), 0);

        // All three fields are checked, but only against the exact strings "" and "0".
        if (CalculatorREEActivity.getWeightInput(activity).getText().toString().equals("") || CalculatorREEActivity.getHeightInput(activity).getText().toString().equals("") || CalculatorREEActivity.getAgeInput(activity).getText().toString().equals("")
                || CalculatorREEActivity.getWeightInput(activity).getText().toString().equals("0") || CalculatorREEActivity.getHeightInput(activity).getText().toString().equals("0") || CalculatorREEActivity.getAgeInput(activity).getText().toString().equals("0")) {
            return;
        }

        float weight;
        float height;
        float age;
        // Parsing comes before the formula, so any bad field returns before setResult and the old
        // result stays.
        try {
            weight = Float.valueOf(CalculatorREEActivity.getWeightInput(activity).getText().toString());
            height = Float.valueOf(CalculatorREEActivity.getHeightInput(activity).getText().toString());
            age = Float.valueOf(CalculatorREEActivity.getAgeInput(activity).getText().toString());
        } catch (NumberFormatException e) {
            return;
        }

        // Mifflin-St Jeor equation, male and female variants
        if (CalculatorREEActivity.isMaleSelected(activity)) {
            // Example: male, 70, 175 and 30 give 700 + 1093.75 - 150 + 5 = 1648.75, shown as
            // 1648.8. The female branch subtracts 161 instead of adding 5.
            CalculatorREEActivity.setResult(activity, 10f * weight + 6.25 * height - 5f * age + 5);
        } else {
            CalculatorREEActivity.setResult(activity, 10f * weight + 6.25 * height - 5f * age - 161);
        }

        // Replacing a comma covers locales that format decimals with one.
        String tmp = String.format("%.1f", CalculatorREEActivity.getResult(activity)).replace(",", ".");
        CalculatorREEActivity.getResultView(activity).setText(tmp);
    }
}
