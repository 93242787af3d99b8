/*
 * Holds the activity and, on click, works only through its static accessors to reset the inputs
 * and the result.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.CalculatorBMRActivity;

/**
 * Clear button of the BMR screen: empties the three inputs and the result.
 */
public final class CalculatorBMRClearListener implements View.OnClickListener {
    final CalculatorBMRActivity activity;

    public CalculatorBMRClearListener(CalculatorBMRActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CalculatorBMRActivity.getWeightInput(activity).setText("");
        CalculatorBMRActivity.getHeightInput(activity).setText("");
        CalculatorBMRActivity.getAgeInput(activity).setText("");
        // Zeroing the stored result, not only the view text, keeps the activity's value in step
        // with the cleared screen; the gender choice is left as it was.
        CalculatorBMRActivity.setResult(activity, 0);
        CalculatorBMRActivity.getResultView(activity).setText("");
    }
}
