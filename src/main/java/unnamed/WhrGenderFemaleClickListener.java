package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.CalculatorWHRActivity;

public final class WhrGenderFemaleClickListener implements View.OnClickListener {
    final CalculatorWHRActivity activity;

    public WhrGenderFemaleClickListener(CalculatorWHRActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Gives the two buttons the drawables opposite to the male listener. The flag set through
        // setValid is false for this choice and true for the male one.
        CalculatorWHRActivity.getWaistButton(activity).setBackgroundResource(2130837857);
        CalculatorWHRActivity.getHipButton(activity).setBackgroundResource(2130837906);
        CalculatorWHRActivity.setValid(activity, false);
    }
}
