package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.CalculatorTDCNActivity;

public final class TdcnActivityFactor12ClickListener implements View.OnClickListener {
	final CalculatorTDCNActivity activity;

    public TdcnActivityFactor12ClickListener(CalculatorTDCNActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
    	// Marks preset C as selected and resets A and B, then stores 1.2. The calculate listener
    	// compares with == against this exact literal.
    	CalculatorTDCNActivity.getPresetButtonC(activity).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 2130837807);
		CalculatorTDCNActivity.getPresetButtonC(activity).setTextColor(activity.getResources().getColor(2131361910));
		CalculatorTDCNActivity.getPresetButtonB(activity).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 2130838019);
		CalculatorTDCNActivity.getPresetButtonB(activity).setTextColor(activity.getResources().getColor(2131361911));
		CalculatorTDCNActivity.getPresetButtonA(activity).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 2130838019);
		CalculatorTDCNActivity.getPresetButtonA(activity).setTextColor(activity.getResources().getColor(2131361911));
		CalculatorTDCNActivity.setActivityFactor(activity, 1.2);
    }
}
