/*
 * On click, gives the WHR screen's waist and hip buttons the male background drawables and passes
 * true to setValid.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.view.View;

import vn.elvefen.gongyi_member.activity.CalculatorWHRActivity;

public final class WhrGenderMaleClickListener implements View.OnClickListener {
    final CalculatorWHRActivity activity;

    public WhrGenderMaleClickListener(CalculatorWHRActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CalculatorWHRActivity.getWaistButton(activity).setBackgroundResource(R.drawable.bg_ibw_gender_male_plus_button);
        CalculatorWHRActivity.getHipButton(activity).setBackgroundResource(R.drawable.bg_ibw_gender_male_minus_button);
        // True goes with the male drawables, while the female listener passes false with the
        // female ones.
        CalculatorWHRActivity.setValid(activity, true);
    }
}
