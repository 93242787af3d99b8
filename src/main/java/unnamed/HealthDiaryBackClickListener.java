package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.HealthCalculatorDiaryActivity;

/**
 * Listener for the diary screen's back button.
 */
public final class HealthDiaryBackClickListener implements View.OnClickListener {

    /**
     * The parent activity reference.
     */
    final HealthCalculatorDiaryActivity activity;

    /**
     * Constructs a new click listener on back button for diary.
     *
     * @param act the parent activity instance
     */
    public HealthDiaryBackClickListener(final HealthCalculatorDiaryActivity act) {
        this.activity = act;
    }

    /**
     * Behaves like the system back key.
     */
    @Override
    public final void onClick(final View v) {
        activity.onBackPressed();
    }

}
