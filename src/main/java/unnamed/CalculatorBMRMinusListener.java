package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.CalculatorBMRActivity;

/**
 * Female gender button: selects female for the calculation and swaps the two buttons' drawables.
 */
public final class CalculatorBMRMinusListener implements View.OnClickListener {
    final CalculatorBMRActivity activity;

    public CalculatorBMRMinusListener(CalculatorBMRActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CalculatorBMRActivity.getPlusButton(activity).setBackgroundResource(2130837857);
        CalculatorBMRActivity.getMinusButton(activity).setBackgroundResource(2130837906);
        CalculatorBMRActivity.setMale(activity, false);
    }
}
