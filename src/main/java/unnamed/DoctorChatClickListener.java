/*
 * Requests a chat with one doctor on tap. It sends the stored token and the doctor's id through
 * ApiRequests.applyDoctor, and ChatStartCallback handles the reply.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.object.Doctor;

final class DoctorChatClickListener implements View.OnClickListener {
    final DoctorAdapter adapter;

    final Doctor doctor;

    DoctorChatClickListener(DoctorAdapter adapter, Doctor doctor) {
        this.adapter = adapter;
        this.doctor = doctor;
    }

    public final void onClick(View v) {
        // For a doctor without an id, the tap does nothing.
        if (doctor.id != null) {
            ApiRequests.applyDoctor(adapter.activity, MemberPrefs
                    .getMemberString(adapter.activity, MemberPrefs.tokenKey, ""), doctor.id,
                    new ChatStartCallback(this));
        }

    }
}
