/*
 * Closes the REE activity when clicked by calling finish on the activity that was passed to the
 * constructor.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.CalculatorREEActivity;

public final class ReeCloseClickListener implements View.OnClickListener {
    final CalculatorREEActivity activity;

    public ReeCloseClickListener(CalculatorREEActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
