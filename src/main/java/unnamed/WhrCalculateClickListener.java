/*
 * Computes a ratio from two text inputs when tapped. It hides the keyboard, checks both fields and
 * divides the getHipInput value by the getWaistInput value, storing the result with setWhrValue.
 * It shows the result to one decimal, then picks one of three texts and one of two colors from the
 * threshold set chosen by isValid. Input that fails a check leaves the previous texts on screen.
 */
package unnamed;

import android.content.Context;
import vn.elvefen.gongyi_member.R;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import vn.elvefen.gongyi_member.activity.CalculatorWHRActivity;

public final class WhrCalculateClickListener
        implements View.OnClickListener
{

    final CalculatorWHRActivity activity;

    public WhrCalculateClickListener(CalculatorWHRActivity calculatorwhractivity)
    {
        activity = calculatorwhractivity;
    }

    @Override
    public void onClick(View view)
    {
        ((InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(CalculatorWHRActivity.getWaistInput(activity).getWindowToken(), 0);
        // The inputs are compared as text, so only empty fields and the literal "0" are rejected.
        // "0.0" and "00" pass; text that Float.valueOf cannot parse (a lone ".") and a divisor
        // written as a decimal zero are rejected below, and nothing is shown.
        if (!CalculatorWHRActivity.getWaistInput(activity).getText().toString().equals("") && !CalculatorWHRActivity.getHipInput(activity).getText().toString().equals("") && !CalculatorWHRActivity.getWaistInput(activity).getText().toString().equals("0") && !CalculatorWHRActivity.getHipInput(activity).getText().toString().equals("0"))
        {
            try {
                // Example: hip field "90" and waist field "100" give 0.9f. The value is stored
                // before the infinity and NaN check below, so a rejected result still replaces
                // what getWhrValue returns.
                CalculatorWHRActivity.setWhrValue(activity, Float.valueOf(Float.valueOf(CalculatorWHRActivity.getHipInput(activity).getText().toString()).floatValue() / Float.valueOf(CalculatorWHRActivity.getWaistInput(activity).getText().toString()).floatValue()));
            } catch (NumberFormatException e) {
                return;
            }
            // This also catches overflow: "1e30" over "1e-30" exceeds the float range and becomes
            // Infinity.
            if (CalculatorWHRActivity.getWhrValue(activity).isInfinite() || CalculatorWHRActivity.getWhrValue(activity).isNaN()) {
                return;
            }
            // %.1f follows the default locale, which may write a comma as the decimal mark; the
            // next line turns it into a dot. Example: 0.83 becomes "0.8".
            String s = String.format("%.1f", new Object[] {
                CalculatorWHRActivity.getWhrValue(activity)
            });
            s = s.replace(",", ".");
            // The label shows the rounded text while the bands below test the unrounded value, so
            // 0.83 is shown as "0.8" yet, in the false set, gets the middle text.
            CalculatorWHRActivity.getResultLabel(activity).setText(s);
            // isValid picks the threshold set. True uses 0.95 and 1.0, false uses 0.8 and 0.86.
            // Both sets share the same three texts and two colors.
            if (CalculatorWHRActivity.isValid(activity))
            {
                // ≤ 0.95 gets the first color. The range (0.95, 1.0] and anything above 1.0, as the
                // info dialog gives them, both get the second color, each with its own text.
                if (CalculatorWHRActivity.getWhrValue(activity).floatValue() <= 0.95)
                {
                    // The float is widened to double for the 0.95 test; 0.95f is just under 0.95
                    // as a double, so a result of exactly 0.95f lands in this first band.
                    CalculatorWHRActivity.getRatioView(activity).setText(R.string.whr_calculate_ratio_view_2);
                    CalculatorWHRActivity.getRatioView(activity).setTextColor(activity.getResources().getColor(R.color.whr_calculate_ratio_view));
                    CalculatorWHRActivity.getResultLabel(activity).setTextColor(activity.getResources().getColor(R.color.whr_calculate_ratio_view));
                } else
                if (CalculatorWHRActivity.getWhrValue(activity).floatValue() > 0.95 && CalculatorWHRActivity.getWhrValue(activity).floatValue() <= 1.0)
                {
                    CalculatorWHRActivity.getRatioView(activity).setText(R.string.whr_calculate_ratio_view_3);
                    CalculatorWHRActivity.getRatioView(activity).setTextColor(activity.getResources().getColor(R.color.whr_calculate_ratio_view_2));
                    CalculatorWHRActivity.getResultLabel(activity).setTextColor(activity.getResources().getColor(R.color.whr_calculate_ratio_view_2));
                } else
                {
                    CalculatorWHRActivity.getRatioView(activity).setText(R.string.whr_calculate_ratio_view);
                    CalculatorWHRActivity.getRatioView(activity).setTextColor(activity.getResources().getColor(R.color.whr_calculate_ratio_view_2));
                    CalculatorWHRActivity.getResultLabel(activity).setTextColor(activity.getResources().getColor(R.color.whr_calculate_ratio_view_2));
                }
            } else
            if (CalculatorWHRActivity.getWhrValue(activity).floatValue() <= 0.8f)
            {
                // This set compares with the float literal 0.8f, so a value of exactly 0.8f stays
                // in this first band.
                CalculatorWHRActivity.getRatioView(activity).setText(R.string.whr_calculate_ratio_view_2);
                CalculatorWHRActivity.getRatioView(activity).setTextColor(activity.getResources().getColor(R.color.whr_calculate_ratio_view));
                CalculatorWHRActivity.getResultLabel(activity).setTextColor(activity.getResources().getColor(R.color.whr_calculate_ratio_view));
            } else
            if (CalculatorWHRActivity.getWhrValue(activity).floatValue() > 0.8f && CalculatorWHRActivity.getWhrValue(activity).floatValue() < 0.86)
            {
                // The upper bound is the double 0.86 and is strict: a value of exactly 0.86f
                // widens to slightly above 0.86 and goes to the last band.
                CalculatorWHRActivity.getRatioView(activity).setText(R.string.whr_calculate_ratio_view_3);
                CalculatorWHRActivity.getRatioView(activity).setTextColor(activity.getResources().getColor(R.color.whr_calculate_ratio_view_2));
                CalculatorWHRActivity.getResultLabel(activity).setTextColor(activity.getResources().getColor(R.color.whr_calculate_ratio_view_2));
            } else
            {
                // Example for this set: hip "90" over waist "100" gives 0.9, shown as "0.9" with
                // the whr_calculate_ratio_view text in the second color.
                CalculatorWHRActivity.getRatioView(activity).setText(R.string.whr_calculate_ratio_view);
                CalculatorWHRActivity.getRatioView(activity).setTextColor(activity.getResources().getColor(R.color.whr_calculate_ratio_view_2));
                CalculatorWHRActivity.getResultLabel(activity).setTextColor(activity.getResources().getColor(R.color.whr_calculate_ratio_view_2));
                return;
            }
        }
    }
}
