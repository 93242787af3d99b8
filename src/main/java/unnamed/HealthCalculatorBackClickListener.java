package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.HealthCalculatorActivity;

/**
 * Back button click event listener.
 *
 */
public final class HealthCalculatorBackClickListener implements View.OnClickListener {

    /**
     * The parent activity reference.
     */
    final HealthCalculatorActivity activity;

    /**
     * Constructs a new click event listener on back button.
     *
     * @param act the parent activity instance
     */
    public HealthCalculatorBackClickListener(final HealthCalculatorActivity act) {
        this.activity = act;
    }

    /**
     * The on-screen back button goes through onBackPressed, so it acts like the system back key.
     */
    @Override
    public final void onClick(final View v) {
        activity.onBackPressed();
    }

}
