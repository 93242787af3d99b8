/*
 * Posted by ChatDoctorMessageHandler after a new adapter is attached. It smooth-scrolls the
 * message list to the position equal to the adapter's item count, bringing the last rows into
 * view.
 */
package unnamed;

import vn.elvefen.gongyi_member.activity.ChatDoctorActivity2;

final class ScrollToEndRunnable
    implements Runnable
{

    final ChatDoctorMessageHandler handler;

    ScrollToEndRunnable(ChatDoctorMessageHandler chatdoctormessagehandler)
    {
        super();
        handler = chatdoctormessagehandler;
    }

    @Override
    public final void run()
    {
        ChatDoctorActivity2.getMessageListView(handler.activity).smoothScrollToPosition(ChatDoctorActivity2.getAdapter(handler.activity).getCount());
    }
}
