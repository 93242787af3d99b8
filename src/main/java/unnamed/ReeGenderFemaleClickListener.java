package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.CalculatorREEActivity;

public final class ReeGenderFemaleClickListener implements View.OnClickListener {
    final CalculatorREEActivity activity;

    public ReeGenderFemaleClickListener(CalculatorREEActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Gives the two buttons the drawables opposite to the male listener, then clears the male
        // flag that the calculate listener reads.
        CalculatorREEActivity.getPlusButton(activity).setBackgroundResource(2130837857);
        CalculatorREEActivity.getMinusButton(activity).setBackgroundResource(2130837906);
        CalculatorREEActivity.setMale(activity, false);
    }
}
