/*
 * Selects activity factor 1.3 on click: the B preset button gets the c icon and color, A and C get
 * the b icon and color, and setActivityFactor stores 1.3.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.view.View;

import vn.elvefen.gongyi_member.activity.CalculatorTDCNActivity;

public final class TdcnActivityFactor13ClickListener implements View.OnClickListener {
	final CalculatorTDCNActivity activity;

    public TdcnActivityFactor13ClickListener(CalculatorTDCNActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
    	// Each of the three preset listeners gives the c style to exactly one button and the b
    	// style to the other two. After any of them runs, only one preset carries the c style.
    	CalculatorTDCNActivity.getPresetButtonB(activity).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.ic_tdcn_activity_factor_preset_button_c);
		CalculatorTDCNActivity.getPresetButtonB(activity).setTextColor(activity.getResources().getColor(R.color.tdcn_activity_factor_preset_button_c));
		CalculatorTDCNActivity.getPresetButtonA(activity).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.ic_tdcn_activity_factor_preset_button_b);
		CalculatorTDCNActivity.getPresetButtonA(activity).setTextColor(activity.getResources().getColor(R.color.tdcn_activity_factor_preset_button_b));
		CalculatorTDCNActivity.getPresetButtonC(activity).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.ic_tdcn_activity_factor_preset_button_b);
		CalculatorTDCNActivity.getPresetButtonC(activity).setTextColor(activity.getResources().getColor(R.color.tdcn_activity_factor_preset_button_b));
		// 1.3 is one of the two values TdcnCalculateClickListener tests with ==.
		CalculatorTDCNActivity.setActivityFactor(activity, 1.3);
    }
}
