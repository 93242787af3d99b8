/*
 * Handles the change-password request's result. Errors go to ErrorHandler.showError with the code
 * and message. On success the result toast is shown first, then AppUtils.logout is called with the
 * activity as Context, instead of finishing the screen.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.content.Context;
import android.widget.Toast;

import vn.elvefen.gongyi_member.activity.ChangePasswordActivity2;

public final class ChangePasswordResultCallback
        implements ApiCallback
{

    final ChangePasswordActivity2 activity;

    public ChangePasswordResultCallback(ChangePasswordActivity2 changepasswordactivity2)
    {
        activity = changepasswordactivity2;
    }

    @Override
    public void onError(int i, String s)
    {
        ErrorHandler.showError(activity, i, s);
    }

    @Override
    public void onSuccess(String s)
    {
        Toast.makeText(activity, activity.getResources().getString(R.string.change_password_result_toast), Toast.LENGTH_SHORT).show();
        AppUtils.logout((Context) activity);
    }
}
