package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.CalculatorREEActivity;

public final class ReeGenderMaleClickListener implements View.OnClickListener {
    final CalculatorREEActivity activity;

    public ReeGenderMaleClickListener(CalculatorREEActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Gives the two buttons the drawables opposite to the female listener, then sets the male
        // flag that the calculate listener reads.
        CalculatorREEActivity.getPlusButton(activity).setBackgroundResource(2130837858);
        CalculatorREEActivity.getMinusButton(activity).setBackgroundResource(2130837905);
        CalculatorREEActivity.setMale(activity, true);
    }
}
