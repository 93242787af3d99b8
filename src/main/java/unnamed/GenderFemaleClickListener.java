package unnamed;

import vn.elvefen.gongyi_member.R;
import android.view.View;

import vn.elvefen.gongyi_member.activity.EditProfileActivity2;

/**
 * Click listener that sets the marital status option to "0".
 *
 */
public final class GenderFemaleClickListener implements View.OnClickListener {

    /**
     * The parent activity reference.
     */
    final EditProfileActivity2 activity;

    /**
     * Constructs a new click listener for the marital status "0" option.
     *
     * @param act the parent activity instance
     */
    public GenderFemaleClickListener(final EditProfileActivity2 act) {
        this.activity = act;
    }

    /**
     * Stores "0". The icon pair is the reverse of GenderMaleClickListener's, so exactly one option
     * appears chosen.
     */
    @Override
    public final void onClick(final View v) {
        activity.maritalStatus = "0";
        activity.maritalYesView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_gender_female_marital_yes_view, 0, 0, 0);
        activity.maritalNoView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_gender_female_marital_no_view, 0, 0, 0);
    }

}
