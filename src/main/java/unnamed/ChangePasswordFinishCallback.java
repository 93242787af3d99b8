/*
 * Action callback whose perform only calls finish on the change-password activity passed to its
 * constructor; it never shows a message.
 */
package unnamed;

import vn.elvefen.gongyi_member.activity.ChangePasswordActivity2;

public final class ChangePasswordFinishCallback
        implements ActionCallback
{

    final ChangePasswordActivity2 activity;

    public ChangePasswordFinishCallback(ChangePasswordActivity2 changepasswordactivity2)
    {
        activity = changepasswordactivity2;
    }

    @Override
    public final void perform()
    {
        activity.finish();
    }
}
