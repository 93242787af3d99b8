/*
 * An action callback that, when performed, runs the back navigation of the given
 * ListDoctorActivity2, as the back key would.
 */
package unnamed;

import vn.elvefen.gongyi_member.activity.ListDoctorActivity2;

public final class ListDoctorBackCallback implements ActionCallback {

    final ListDoctorActivity2 activity;

    public ListDoctorBackCallback(ListDoctorActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void perform() {
        activity.onBackPressed();
    }
}
