/*
 * Opens the profile screen of the tapped doctor. It passes the Doctor under "doctor" and an
 * "intent_from" flag chosen by the adapter's isSelectMode.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import vn.elvefen.gongyi_member.activity.DoctorProfileActivity2;
import vn.elvefen.gongyi_member.object.Doctor;

final class DoctorClickListener implements View.OnClickListener {
    final DoctorAdapter adapter;
    final Doctor doctor;

    DoctorClickListener(DoctorAdapter adapter, Doctor doctor) {
        this.adapter = adapter;
        this.doctor = doctor;
    }

    public final void onClick(View v) {
        // In select mode the profile is opened plainly with intent_from 0. Otherwise it is opened
        // with intent_from 1 and request code 1, so its result returns to the adapter activity's
        // onActivityResult.
        if (adapter.isSelectMode) {
            Intent intent = new Intent(adapter.activity, DoctorProfileActivity2.class);
            intent.putExtra("doctor", doctor);
            intent.putExtra("intent_from", 0);
            adapter.activity.startActivity(intent);
        } else {
            Intent intent = new Intent(adapter.activity, DoctorProfileActivity2.class);
            new StringBuilder("doctor: ").append(doctor.toString());
            intent.putExtra("doctor", doctor);
            intent.putExtra("intent_from", 1);
            adapter.activity.startActivityForResult(intent, 1);
        }
    }
}
