package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.CalculatorTDCNActivity;

public final class TdcnGenderMaleClickListener implements View.OnClickListener {
	final CalculatorTDCNActivity activity;

    public TdcnGenderMaleClickListener(CalculatorTDCNActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Gives the two buttons the drawables opposite to the female listener, then sets the male
        // flag that the calculate listener reads.
        CalculatorTDCNActivity.getPlusButton(activity).setBackgroundResource(2130837858);
        CalculatorTDCNActivity.getMinusButton(activity).setBackgroundResource(2130837905);
        CalculatorTDCNActivity.setMale(activity, true);
    }
}
