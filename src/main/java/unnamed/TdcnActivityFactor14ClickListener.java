package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.CalculatorTDCNActivity;

public final class TdcnActivityFactor14ClickListener implements View.OnClickListener {
	final CalculatorTDCNActivity activity;

    public TdcnActivityFactor14ClickListener(CalculatorTDCNActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
    	// Marks preset A as selected and resets B and C, then stores 1.4. The calculate listener
    	// sends any factor other than 1.2 or 1.3 to the 1.4 branch.
    	CalculatorTDCNActivity.getPresetButtonA(activity).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 2130837807);
		CalculatorTDCNActivity.getPresetButtonA(activity).setTextColor(activity.getResources().getColor(2131361910));
		CalculatorTDCNActivity.getPresetButtonB(activity).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 2130838019);
		CalculatorTDCNActivity.getPresetButtonB(activity).setTextColor(activity.getResources().getColor(2131361911));
		CalculatorTDCNActivity.getPresetButtonC(activity).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 2130838019);
		CalculatorTDCNActivity.getPresetButtonC(activity).setTextColor(activity.getResources().getColor(2131361911));
		CalculatorTDCNActivity.setActivityFactor(activity, 1.4);
    }
}
