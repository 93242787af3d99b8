/*
 * Turns the active-doctor lookup reply into a Doctor and opens DoctorProfileActivity2 with it
 * under the "doctor" extra. Errors and replies that give no Doctor are reported as short toasts on
 * the adapter's context.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import vn.elvefen.gongyi_member.activity.DoctorProfileActivity2;
import vn.elvefen.gongyi_member.object.Doctor;

final class ConsultationLookupCallback implements ApiCallback {

    final ConsultationClickListener listener;

    ConsultationLookupCallback(ConsultationClickListener listener) {
        super();
        this.listener = listener;

    }

    @Override
    public final void onError(int errorCode, String message) {
        Toast.makeText(listener.adapter.context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(String response) {
        // A null result from ParserUtility is reported by toast instead of opening the profile.
        Doctor doctor = ParserUtility.parseDoctor(response);
        if (doctor == null) {
            Toast.makeText(listener.adapter.context, "doctor null", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(listener.adapter.context, DoctorProfileActivity2.class);
            intent.putExtra("doctor", doctor);
            listener.adapter.context.startActivity(intent);
        }
    }
}
