/*
 * Switches the IBW screen to female on click: the plus and minus buttons get the female background
 * drawables, and setMale receives false.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.view.View;

import vn.elvefen.gongyi_member.activity.CalculatorIBWActivity;

public final class IbwGenderFemaleClickListener implements View.OnClickListener {
    final CalculatorIBWActivity activity;

    public IbwGenderFemaleClickListener(CalculatorIBWActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Both buttons are restyled, so neither keeps the male drawable after this click.
        CalculatorIBWActivity.getPlusButton(activity).setBackgroundResource(R.drawable.bg_ibw_gender_female_plus_button);
        CalculatorIBWActivity.getMinusButton(activity).setBackgroundResource(R.drawable.bg_ibw_gender_female_minus_button);
        CalculatorIBWActivity.setMale(activity, false);
    }
}
