package unnamed;

import vn.elvefen.gongyi_member.R;
import android.widget.Toast;

import vn.elvefen.gongyi_member.activity.ForgotPasswordActivity2;

/**
 * Callback for processing forgot password response event.
 *
 */
public final class ForgotPasswordCallback implements ApiCallback {

    /**
     * Parent activity instance.
     */
    final ForgotPasswordActivity2 activity;

    /**
     * Constructs a new callback that is called upon completion of forgot pass request.
     *
     * @param act the parent activity
     */
    public ForgotPasswordCallback(final ForgotPasswordActivity2 act) {
        this.activity = act;
    }

    /**
     * The response body is ignored. Any success shows the confirmation toast and closes the
     * screen.
     */
    @Override
    public final void onSuccess(final String data) {
        Toast.makeText(activity, activity.getResources().getString(R.string.forgot_password_toast),
                Toast.LENGTH_SHORT)
                .show();
        activity.finish();
    }

    /**
     * On error the screen stays open with its input intact.
     */
    @Override
    public final void onError(final int code, final String errorMessage) {
        ErrorHandler.showError(activity, code, errorMessage);
    }

}
