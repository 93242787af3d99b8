/*
 * Scroll listener bound to a chat activity. Both callbacks, scroll progress and scroll state
 * change, have empty bodies, so registering it has no effect on how the list behaves.
 */
package unnamed;

import android.widget.AbsListView;

import vn.elvefen.gongyi_member.activity.ChatDoctorActivity2;

public final class ChatDoctorScrollListener
    implements android.widget.AbsListView.OnScrollListener
{

    final ChatDoctorActivity2 activity;

    public ChatDoctorScrollListener(ChatDoctorActivity2 chatdoctoractivity2)
    {
        super();
        activity = chatdoctoractivity2;
    }

    @Override
    public final void onScroll(AbsListView abslistview, int i, int j, int k)
    {
    }

    @Override
    public final void onScrollStateChanged(AbsListView abslistview, int i)
    {
    }
}
