/*
 * Switches the TDCN screen to female on click, reusing the IBW female drawables for its plus and
 * minus buttons and passing false to setMale.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.view.View;

import vn.elvefen.gongyi_member.activity.CalculatorTDCNActivity;

public final class TdcnGenderFemaleClickListener implements View.OnClickListener {
	final CalculatorTDCNActivity activity;
	
	public TdcnGenderFemaleClickListener(CalculatorTDCNActivity activity) {
        this.activity = activity;
	}
    @Override
    public final void onClick(View v) {
    	CalculatorTDCNActivity.getPlusButton(activity).setBackgroundResource(R.drawable.bg_ibw_gender_female_plus_button);
    	CalculatorTDCNActivity.getMinusButton(activity).setBackgroundResource(R.drawable.bg_ibw_gender_female_minus_button);
    	// Repeated clicks only set the same drawables and flag again.
    	CalculatorTDCNActivity.setMale(activity, false);
	}
}
