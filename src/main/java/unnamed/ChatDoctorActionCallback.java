/*
 * Refresh handler for the chat message list. While the activity reports that older messages
 * remain, it asks the activity to load more; otherwise it only ends the list's refresh indicator
 * so the spinner stops.
 */
package unnamed;

import vn.elvefen.gongyi_member.activity.ChatDoctorActivity2;

public final class ChatDoctorActionCallback
    implements OnRefreshListener
{

    final ChatDoctorActivity2 activity;

    public ChatDoctorActionCallback(ChatDoctorActivity2 chatdoctoractivity2)
    {
        super();
        activity = chatdoctoractivity2;
    }

    @Override
    public final void onRefresh()
    {
        if(!ChatDoctorActivity2.isNoMoreMessages(activity))
            ChatDoctorActivity2.loadMoreMessages(activity);
        else
            ChatDoctorActivity2.getMessageListView(activity).onRefreshComplete();
    }
}
