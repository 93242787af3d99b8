package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.CalculatorBMRActivity;

/**
 * Confirm button of the BMR screen: closes it, like the other calculators' confirm buttons.
 */
public final class CalculatorBMRConfirmListener implements View.OnClickListener {
    final CalculatorBMRActivity activity;

    public CalculatorBMRConfirmListener(CalculatorBMRActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
