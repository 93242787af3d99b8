/*
 * Handles the change-email request's result. An error shows the server's message text in a short
 * toast and keeps the screen open; success shows the fixed result text and closes the screen.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.widget.Toast;

import vn.elvefen.gongyi_member.activity.ChangeEmailActivity2;

public final class ChangeEmailResultCallback
        implements ApiCallback
{

    final ChangeEmailActivity2 activity;

    public ChangeEmailResultCallback(ChangeEmailActivity2 changeemailactivity2)
    {
        activity = changeemailactivity2;
    }

    @Override
    public void onError(int i, String s)
    {
        Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String s)
    {
        Toast.makeText(activity, activity.getResources().getString(R.string.change_email_result_toast), Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
