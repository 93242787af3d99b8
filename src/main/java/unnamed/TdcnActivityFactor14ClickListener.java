/*
 * Selects activity factor 1.4 on click: the A preset button gets the c icon and color, B and C get
 * the b icon and color, and setActivityFactor stores 1.4.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.view.View;

import vn.elvefen.gongyi_member.activity.CalculatorTDCNActivity;

public final class TdcnActivityFactor14ClickListener implements View.OnClickListener {
	final CalculatorTDCNActivity activity;

    public TdcnActivityFactor14ClickListener(CalculatorTDCNActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
    	// The bottom icon and the text color are set together for each button, so icon and label
    	// always carry the same style.
    	CalculatorTDCNActivity.getPresetButtonA(activity).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.ic_tdcn_activity_factor_preset_button_c);
		CalculatorTDCNActivity.getPresetButtonA(activity).setTextColor(activity.getResources().getColor(R.color.tdcn_activity_factor_preset_button_c));
		CalculatorTDCNActivity.getPresetButtonB(activity).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.ic_tdcn_activity_factor_preset_button_b);
		CalculatorTDCNActivity.getPresetButtonB(activity).setTextColor(activity.getResources().getColor(R.color.tdcn_activity_factor_preset_button_b));
		CalculatorTDCNActivity.getPresetButtonC(activity).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.ic_tdcn_activity_factor_preset_button_b);
		CalculatorTDCNActivity.getPresetButtonC(activity).setTextColor(activity.getResources().getColor(R.color.tdcn_activity_factor_preset_button_b));
		// TdcnCalculateClickListener has no test for 1.4. It reaches this factor through its final
		// else, which also takes any other stored value.
		CalculatorTDCNActivity.setActivityFactor(activity, 1.4);
    }
}
