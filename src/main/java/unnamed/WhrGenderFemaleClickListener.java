/*
 * On click, gives the WHR screen's waist and hip buttons the female background drawables and
 * passes false to setValid.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.view.View;

import vn.elvefen.gongyi_member.activity.CalculatorWHRActivity;

public final class WhrGenderFemaleClickListener implements View.OnClickListener {
    final CalculatorWHRActivity activity;

    public WhrGenderFemaleClickListener(CalculatorWHRActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CalculatorWHRActivity.getWaistButton(activity).setBackgroundResource(R.drawable.bg_ibw_gender_female_plus_button);
        CalculatorWHRActivity.getHipButton(activity).setBackgroundResource(R.drawable.bg_ibw_gender_female_minus_button);
        // The female choice is recorded as false here, while the male listener passes true.
        CalculatorWHRActivity.setValid(activity, false);
    }
}
