package unnamed;

import vn.elvefen.gongyi_member.R;
import android.view.View;

import vn.elvefen.gongyi_member.activity.EditProfileActivity2;

/**
 * Click listener that sets the gender option to "1".
 *
 */
public final class ToggleOnClickListener implements View.OnClickListener {

    /**
     * The parent activity reference.
     */
    final EditProfileActivity2 activity;

    /**
     * Constructs a new click listener for the gender "1" option.
     *
     * @param act the parent activity instance
     */
    public ToggleOnClickListener(final EditProfileActivity2 act) {
        this.activity = act;
    }

    /**
     * ProfileSaveCallback saves gender "1" as "true". The icons are the reverse of
     * ToggleOffClickListener's pair.
     */
    @Override
    public final void onClick(final View v) {
        activity.gender = "1";
        activity.maleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_gender_female_marital_yes_view, 0, 0, 0);
        activity.femaleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_gender_female_marital_no_view, 0, 0, 0);
    }

}
