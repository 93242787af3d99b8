/*
 * Computes a value from the IBW screen's height field on click. One of two linear formulas is
 * chosen by isMaleSelected, the value is stored with setIbw, and it is shown with one decimal in
 * the title view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import vn.elvefen.gongyi_member.activity.CalculatorIBWActivity;

public final class IbwCalculateClickListener implements View.OnClickListener {
    final CalculatorIBWActivity activity;

    public IbwCalculateClickListener(CalculatorIBWActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(CalculatorIBWActivity.getHeightInput(activity).getWindowToken(), 0);

        // Only the exact strings "" and "0" are rejected; "0.0" passes on to parsing.
        if (CalculatorIBWActivity.getHeightInput(activity).getText().toString().equals("") || CalculatorIBWActivity.getHeightInput(activity).getText().toString().equals("0")) {
            return;
        }

        float height;
        // Non-numeric text makes Float.valueOf throw, and the click then does nothing.
        try {
            height = Float.valueOf(CalculatorIBWActivity.getHeightInput(activity).getText().toString());
        } catch (NumberFormatException e) {
            return;
        }

        // Example: height 175 gives 70 × 95 / 100 = 66.5 for male and 60 × 105 / 100 = 63.0 for
        // female.
        if (CalculatorIBWActivity.isMaleSelected(activity)) {
            CalculatorIBWActivity.setIbw(activity, 70f * (height - 80f) / 100);
        } else {
            CalculatorIBWActivity.setIbw(activity, 60f * (height - 70f) / 100);
        }

        String tmp = String.format("%.1f", CalculatorIBWActivity.getIbw(activity)).replace(",", ".");
        CalculatorIBWActivity.getTitleView(activity).setText(tmp);
    }
}
