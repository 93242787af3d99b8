package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.EditProfileActivity2;

/**
 * Click listener that sets the marital status option to "1".
 *
 */
public final class GenderMaleClickListener implements View.OnClickListener {

    /**
     * The parent activity reference.
     */
    final EditProfileActivity2 activity;

    /**
     * Constructs a new click listener for the marital status "1" option.
     *
     * @param act the parent activity instance
     */
    public GenderMaleClickListener(final EditProfileActivity2 act) {
        this.activity = act;
    }

    /**
     * Stores "1". maritalYesView gets the drawable that GenderFemaleClickListener gives
     * maritalNoView, so exactly one option appears chosen.
     */
    @Override
    public final void onClick(final View v) {
        activity.maritalStatus = "1";
        activity.maritalYesView.setCompoundDrawablesWithIntrinsicBounds(2130837806, 0, 0, 0);
        activity.maritalNoView.setCompoundDrawablesWithIntrinsicBounds(2130837805, 0, 0, 0);
    }

}
