/*
 * Works with CalculatorBMRMinusListener as a two-button toggle: each click sets both buttons'
 * backgrounds to the male pair and stores the choice in the activity.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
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
        // Both buttons change, not only this one, so the pair shows one consistent selection after
        // either click.
        CalculatorBMRActivity.getPlusButton(activity).setBackgroundResource(R.drawable.bg_ibw_gender_male_plus_button);
        CalculatorBMRActivity.getMinusButton(activity).setBackgroundResource(R.drawable.bg_ibw_gender_male_minus_button);
        CalculatorBMRActivity.setMale(activity, true);
    }
}
