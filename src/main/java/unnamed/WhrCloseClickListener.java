/*
 * Click listener that closes the ratio calculator screen by calling finish on the activity,
 * without looking at the inputs or the result.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.CalculatorWHRActivity;

public final class WhrCloseClickListener
        implements View.OnClickListener
{

    final CalculatorWHRActivity activity;

    public WhrCloseClickListener(CalculatorWHRActivity calculatorwhractivity)
    {
        activity = calculatorwhractivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
