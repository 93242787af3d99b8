package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.EditProfileActivity2;

/**
 * {@link View.OnClickListener} stub implementation.
 *
 */
public final class ProfileNoOpClickListener implements View.OnClickListener {

    /**
     * The parent activity reference.
     */
    final EditProfileActivity2 activity;

    /**
     * Constructs a new click listener that does nothing.
     *
     * @param act the activity instance
     */
    public ProfileNoOpClickListener(final EditProfileActivity2 act) {
        this.activity = act;
    }

    /**
     * The click is consumed with no effect, and the stored activity is never read.
     */
    @Override
    public final void onClick(final View v) {
        //nothing
    }

}
