/*
 * Click handler for the profile dialog's dismiss button.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.DoctorProfileActivity2;

public final class DismissClickListener
        implements View.OnClickListener {
    final DoctorProfileActivity2 activity;

    public DismissClickListener(DoctorProfileActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Without a pending authorization request, or with the password field shown, the click
        // only closes the dialog. With a pending request and a hidden field, it submits an empty
        // password with the flag true.
        if ((!DoctorProfileActivity2.getDoctor(activity).requestAuthorize) || (DoctorProfileActivity2.getDialog(activity).inputText.getVisibility() != View.GONE)) {
            DoctorProfileActivity2.getDialog(activity).dismiss();
            return;
        } else {
            DoctorProfileActivity2.submitRequest(activity, "", true);
            return;
        }
    }
}
