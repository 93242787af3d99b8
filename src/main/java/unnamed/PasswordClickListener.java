/*
 * Click handler for the profile dialog's buttons, chosen by mode. Mode 1 checks and submits the
 * password for an authorization request, mode 2 triggers a refresh, and any other mode does
 * nothing.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.activity.DoctorProfileActivity2;

public final class PasswordClickListener
        implements View.OnClickListener {
    final DoctorProfileActivity2 activity;
    final int mode;

    public PasswordClickListener(DoctorProfileActivity2 activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (this.mode == 1) {
            // The input is trimmed first, so spaces alone count as empty and surrounding spaces do
            // not count toward the length.
            String password = DoctorProfileActivity2.getDialog(activity).inputText.getText().toString().trim();
            // The checks apply only while not authorized; when already authorized, the trimmed
            // text, which may be empty, is submitted directly.
            if (!DoctorProfileActivity2.isAuthorized(activity)) {
                // first click only reveals the password field
                if (DoctorProfileActivity2.getDialog(activity).inputText.getVisibility() == View.GONE) {
                    // The dialog is changed in place: a new prompt, a visible field, and the
                    // cancel and confirm buttons relabelled with the confirm and later strings.
                    DoctorProfileActivity2.getDialog(activity).setMessage(this.activity.getString(R.string.msg_input_new_password));
                    DoctorProfileActivity2.getDialog(activity).inputText.setVisibility(View.VISIBLE);
                    DoctorProfileActivity2.getDialog(activity).setCancelText(this.activity.getString(R.string.action_confirm));
                    DoctorProfileActivity2.getDialog(activity).setConfirmText(this.activity.getString(R.string.action_later));
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    Toast.makeText(this.activity, this.activity.getString(R.string.error_auth_empty_password), Toast.LENGTH_SHORT).show();
                    return;
                } else if (password.length() < 8) {
                    Toast.makeText(this.activity, this.activity.getResources().getString(R.string.error_auth_invalid_password), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            DoctorProfileActivity2.submitRequest(activity, password, false);
        } else if (this.mode == 2) {
            DoctorProfileActivity2.triggerRefresh(activity);
            return;
        }
    }
}
