/*
 * Works with CalculatorBMRPlusListener as a two-button toggle: each click sets both buttons'
 * backgrounds to the female pair and stores the choice in the activity.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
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
        // Both buttons change, not only this one, so the pair shows one consistent selection after
        // either click.
        CalculatorBMRActivity.getPlusButton(activity).setBackgroundResource(R.drawable.bg_ibw_gender_female_plus_button);
        CalculatorBMRActivity.getMinusButton(activity).setBackgroundResource(R.drawable.bg_ibw_gender_female_minus_button);
        CalculatorBMRActivity.setMale(activity, false);
    }
}
