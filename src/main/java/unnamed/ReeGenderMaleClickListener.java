/*
 * Switches the REE screen to male on click, reusing the IBW male drawables for its plus and minus
 * buttons and passing true to setMale.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.view.View;

import vn.elvefen.gongyi_member.activity.CalculatorREEActivity;

public final class ReeGenderMaleClickListener implements View.OnClickListener {
    final CalculatorREEActivity activity;

    public ReeGenderMaleClickListener(CalculatorREEActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CalculatorREEActivity.getPlusButton(activity).setBackgroundResource(R.drawable.bg_ibw_gender_male_plus_button);
        CalculatorREEActivity.getMinusButton(activity).setBackgroundResource(R.drawable.bg_ibw_gender_male_minus_button);
        // The drawables change first and the flag last; neither step depends on the other.
        CalculatorREEActivity.setMale(activity, true);
    }
}
