package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.CalculatorIBWActivity;

public final class IbwGenderFemaleClickListener implements View.OnClickListener {
    final CalculatorIBWActivity activity;

    public IbwGenderFemaleClickListener(CalculatorIBWActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Gives the two buttons the drawables opposite to the male listener, then clears the male
        // flag that the calculate listener reads.
        CalculatorIBWActivity.getPlusButton(activity).setBackgroundResource(2130837857);
        CalculatorIBWActivity.getMinusButton(activity).setBackgroundResource(2130837906);
        CalculatorIBWActivity.setMale(activity, false);
    }
}
