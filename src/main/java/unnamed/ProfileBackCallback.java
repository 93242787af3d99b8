package unnamed;

import vn.elvefen.gongyi_member.activity.EditProfileActivity2;

/**
 * The callback implementation for back button click on custom action bar.
 *
 */
public final class ProfileBackCallback implements ActionListener {

    /**
     * Parent activity instance.
     */
    final EditProfileActivity2 activity;

    /**
     * Constructs a new initialization for back button action.
     *
     * @param act the activity instance
     */
    public ProfileBackCallback(final EditProfileActivity2 act) {
        this.activity = act;
    }

    /**
     * The action bar back button behaves exactly like the system back key.
     */
    @Override
    public final void onAction() {
        activity.onBackPressed();
    }

}
