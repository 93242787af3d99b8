/*
 * Switches the IBW screen to male on click: the plus and minus buttons get the male background
 * drawables, and setMale receives true.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.view.View;

import vn.elvefen.gongyi_member.activity.CalculatorIBWActivity;

public final class IbwGenderMaleClickListener implements View.OnClickListener {
    final CalculatorIBWActivity activity;

    public IbwGenderMaleClickListener(CalculatorIBWActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CalculatorIBWActivity.getPlusButton(activity).setBackgroundResource(R.drawable.bg_ibw_gender_male_plus_button);
        CalculatorIBWActivity.getMinusButton(activity).setBackgroundResource(R.drawable.bg_ibw_gender_male_minus_button);
        // Repeated clicks only set the same drawables and flag again.
        CalculatorIBWActivity.setMale(activity, true);
    }
}
