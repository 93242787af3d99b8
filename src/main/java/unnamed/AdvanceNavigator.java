/*
 * Action that opens AdvanceActivity from the doctor list with startActivityForResult and request
 * code 0, so the list activity's onActivityResult receives that screen's outcome when it closes.
 */
package unnamed;

import android.content.Intent;

import vn.elvefen.gongyi_member.activity.AdvanceActivity;
import vn.elvefen.gongyi_member.activity.ListDoctorActivity2;

public final class AdvanceNavigator implements ActionCallback {
    public AdvanceNavigator(ListDoctorActivity2 paramListDoctorActivity2) {
        this.activity = paramListDoctorActivity2;
    }

    public final void perform() {
        Intent localIntent = new Intent(activity.getApplicationContext(), AdvanceActivity.class);
        activity.startActivityForResult(localIntent, 0);
    }

    final ListDoctorActivity2 activity;
}
