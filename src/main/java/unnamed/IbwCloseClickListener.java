/*
 * Closes the IBW activity when clicked by calling finish on the activity that was passed to the
 * constructor.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.CalculatorIBWActivity;

public final class IbwCloseClickListener implements View.OnClickListener {
    final CalculatorIBWActivity activity;

    public IbwCloseClickListener(CalculatorIBWActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
