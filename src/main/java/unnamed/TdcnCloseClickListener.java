/*
 * Closes the TDCN activity when clicked by calling finish on the activity that was passed to the
 * constructor.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.CalculatorTDCNActivity;

public final class TdcnCloseClickListener implements View.OnClickListener {
	final CalculatorTDCNActivity activity;
    public TdcnCloseClickListener(CalculatorTDCNActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
		activity.finish();
	}
}
