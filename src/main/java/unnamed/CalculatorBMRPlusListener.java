package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.CalculatorBMRActivity;

/**
 * Male gender button: selects male for the calculation and swaps the two buttons' drawables.
 */
public final class CalculatorBMRPlusListener implements View.OnClickListener {
    final CalculatorBMRActivity activity;

    public CalculatorBMRPlusListener(CalculatorBMRActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CalculatorBMRActivity.getPlusButton(activity).setBackgroundResource(2130837858);
        CalculatorBMRActivity.getMinusButton(activity).setBackgroundResource(2130837905);
        CalculatorBMRActivity.setMale(activity, true);
    }
}
