/*
 * Posted by SendMessageTask after a sent message is added. It smooth-scrolls the message list to
 * the adapter's item count so the new message is in view.
 */
package unnamed;

import vn.elvefen.gongyi_member.activity.ChatDoctorActivity2;

final class ScrollToLastItemRunnable implements Runnable {

    final SendMessageTask task;

    ScrollToLastItemRunnable(SendMessageTask sendmessagetask)
    {
        super();
        task = sendmessagetask;
    }

    @Override
    public final void run()
    {
        ChatDoctorActivity2.getMessageListView(task.activity).smoothScrollToPosition(ChatDoctorActivity2.getAdapter(task.activity).getCount());
    }
}
