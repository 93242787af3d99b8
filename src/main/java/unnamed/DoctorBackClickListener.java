/*
 * A click listener that sends the given HeathyTubeDoctorActivity through its normal back
 * navigation, as if the back key were pressed.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.HeathyTubeDoctorActivity;

public final class DoctorBackClickListener implements View.OnClickListener {

    final HeathyTubeDoctorActivity activity;

    public DoctorBackClickListener(HeathyTubeDoctorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
