/*
 * Deferred step posted by ChatDoctorVisibilityCallback. When the flag is true it hides the tab
 * group and the bottom panel with GONE, so they take no space. A false flag does nothing, so
 * nothing here shows them again.
 */
package unnamed;

import android.view.View;
import vn.elvefen.gongyi_member.activity.ChatDoctorActivity2;

final class ChatDoctorVisibilityRunnable
    implements Runnable
{

    final boolean visible;
    final ChatDoctorVisibilityCallback owner;

    ChatDoctorVisibilityRunnable(ChatDoctorVisibilityCallback chatdoctorvisibilitycallback, boolean flag)
    {
        super();
        owner = chatdoctorvisibilitycallback;
        visible = flag;
    }

    @Override
    public final void run()
    {
        if(visible)
        {
            ChatDoctorActivity2.getTabGroup(owner.activity).setVisibility(View.GONE);
            ChatDoctorActivity2.getBottomPanel(owner.activity).setVisibility(View.GONE);
        }
    }
}
