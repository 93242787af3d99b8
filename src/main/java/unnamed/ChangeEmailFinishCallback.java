/*
 * Action callback that closes the change-email screen by calling finish on the activity it was
 * built with, each time perform runs.
 */
package unnamed;

import vn.elvefen.gongyi_member.activity.ChangeEmailActivity2;

public final class ChangeEmailFinishCallback
        implements ActionCallback
{

    final ChangeEmailActivity2 activity;

    public ChangeEmailFinishCallback(ChangeEmailActivity2 changeemailactivity2)
    {
        activity = changeemailactivity2;
    }

    @Override
    public final void perform()
    {
        activity.finish();
    }
}
