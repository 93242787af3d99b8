/*
 * Applies results posted by ChatDoctorMessageThread to the chat screen, on the looper of the
 * thread that created this handler. Code 502 carries the first loaded records: it closes the
 * loading dialog, starts a contacted-chat-list request, rebuilds the message list, records an
 * oldest id, installs a new adapter and scrolls to the end. Code 503 shows the carried error and
 * 505 appends an older page. Code 506 ends the refresh and shows a generic error; any other code
 * is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.util.ArrayList;

import vn.elvefen.gongyi_member.activity.ChatDoctorActivity2;

public final class ChatDoctorMessageHandler
    extends Handler
{

    final ChatDoctorActivity2 activity;

    public ChatDoctorMessageHandler(ChatDoctorActivity2 chatdoctoractivity2)
    {
        super();
        activity = chatdoctoractivity2;
    }

    @Override
    public final void handleMessage(Message message)
    {
        switch(message.what)
        {
        default:
            return;

        case 502:
            ChatDoctorActivity2.getTag();
            // The dialog is dismissed and then cleared, so a later 502 or 503 finds null and does
            // not dismiss it again.
            if(ChatDoctorActivity2.getLoadingDialog(activity) != null)
            {
                ChatDoctorActivity2.getLoadingDialog(activity).dismiss();
                ChatDoctorActivity2.clearLoadingDialog(activity);
            }
            // The outcome of this request goes to ChatDoctorLoadCallback. The local list below is
            // built from the message payload either way.
            ApiRequests.initContactedChatList(activity, ChatDoctorActivity2.getUserId(activity), ChatDoctorActivity2.getDoctor(activity).id, -1, -1, -1, null, new ChatDoctorLoadCallback(this), false);
            Object obj = (ArrayList)message.obj;
            // A null payload becomes an empty list, so the screen still gets an adapter, just with
            // no rows.
            if(obj == null)
                obj = new ArrayList();
            // A fresh MessageList replaces any earlier one, so a repeated 502 does not duplicate
            // records.
            ChatDoctorActivity2.setMessageList(activity, new MessageList());
            for(SyncRecord record : (ArrayList<SyncRecord>) obj)
                ChatDoctorActivity2.getMessageList(activity).addItem(record);

            // Item 0's id is stored only when more than one record is present. With zero or
            // exactly one record the value is reset to -1; for example, three records store the id
            // of the first.
            if(ChatDoctorActivity2.getMessageList(activity).size() > 1)
                ChatDoctorActivity2.setOldestMessageId(activity, ((SyncRecord)ChatDoctorActivity2.getMessageList(activity).getItem(0)).id);
            else
                ChatDoctorActivity2.setOldestMessageId(activity, -1);
            activity.hideDuplicateTimes();
            boolean flag;
            // The flag is true only when the call-from value is 0, and it is passed to the adapter
            // as its last argument.
            if(ChatDoctorActivity2.getCallFrom(activity) == 0)
                flag = true;
            else
                flag = false;
            if(ChatDoctorActivity2.getMessageList(activity) == null)
            {
                ChatDoctorActivity2.getTag();
            } else
            {
                ChatDoctorActivity2.getTag();
                new StringBuilder("mLstMessages size: ").append(ChatDoctorActivity2.getMessageList(activity).size());
            }
            // A new adapter is built over the rebuilt list and the peer id, then attached to the
            // list view.
            ChatDoctorActivity2.setAdapter(activity, new ChatMessageAdapter(activity, ChatDoctorActivity2.getMessageList(activity), ChatDoctorActivity2.getPeerId(activity), flag));
            ChatDoctorActivity2.getMessageListView(activity).setAdapter(ChatDoctorActivity2.getAdapter(activity));
            // The scroll is posted to the view's queue rather than run now, so it executes after
            // this handler returns and the new adapter is in place.
            ChatDoctorActivity2.getMessageListView(activity).post(new ScrollToEndRunnable(this));
            return;

        case 503:
            if(ChatDoctorActivity2.getLoadingDialog(activity) != null)
            {
                ChatDoctorActivity2.getLoadingDialog(activity).dismiss();
                ChatDoctorActivity2.clearLoadingDialog(activity);
            }
            // 503 carries a FreeppError, and its toString is shown.
            Toast.makeText(activity.getApplicationContext(), ((FreeppError)message.obj).toString(), Toast.LENGTH_SHORT).show();
            return;

        case 505:
            ChatDoctorActivity2.appendMessages(activity, (ArrayList)message.obj);
            return;

        // 506 is what the thread sends when its page read throws. It breaks out of the switch to
        // the shared tail below.
        case 506:
            break;
        }
        // Ends the refresh indicator, which would otherwise stay active after the failed load, and
        // shows a fixed error toast.
        ChatDoctorActivity2.getMessageListView(activity).onRefreshComplete();
        Toast.makeText(activity.getApplicationContext(), "error", Toast.LENGTH_SHORT).show();
    }
}
