/*
 * Handles the create-account reply for RegistrationSubmitter and reaches the login activity
 * through it. Success shows a toast, makes the social panel visible and clears the input fields;
 * failure goes to ErrorHandler.showError with its code and cause.
 */
package unnamed;

import android.view.View;
import vn.elvefen.gongyi_member.R;
import android.widget.Toast;

final class RegistrationResultCallback implements ApiCallback {
    RegistrationResultCallback(RegistrationSubmitter paramRegistrationSubmitter) {
        this.parent = paramRegistrationSubmitter;
    }

    public final void onError(int errorCode, String cause) {
        ErrorHandler.showError(parent.activity, errorCode, cause);
    }

    public final void onSuccess(String result) {
        Toast.makeText(parent.activity, parent.activity.getResources().getString(R.string.change_email_result_toast), Toast.LENGTH_SHORT).show();
        parent.activity.socialPanel.setVisibility(View.VISIBLE);
        parent.activity.clearInputFields();
    }

    final RegistrationSubmitter parent;
}
