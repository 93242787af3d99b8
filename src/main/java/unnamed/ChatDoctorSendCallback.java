/*
 * Result callback for a request that flips the doctor's authorization. An error is shown through
 * ErrorHandler. Success closes the options dialog and popup menu, inverts the authorized flag on
 * the activity and the doctor, clears requestAuthorize, updates the icons, sends an automatic
 * reply and updates the stored chat session.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.activity.ChatDoctorActivity2;

public final class ChatDoctorSendCallback
    implements ApiCallback
{

    final ChatDoctorActivity2 activity;

    public ChatDoctorSendCallback(ChatDoctorActivity2 chatdoctoractivity2)
    {
        super();
        activity = chatdoctoractivity2;
    }

    @Override
    public final void onError(int i, String s)
    {
        ChatDoctorActivity2.getTag();
        ErrorHandler.showError(activity, i, s);
    }

    @Override
    public final void onSuccess(String s)
    {
        ChatDoctorActivity2.getTag();
        ChatDoctorActivity2.getOptionsDialog(activity).dismiss();
        ChatDoctorActivity2.getPopupMenu(activity).dismiss();
        // The new state is the inverse of the current flag; the response string is ignored. For
        // example, true before the call becomes false here.
        ChatDoctorActivity2.setAuthorized(activity, !ChatDoctorActivity2.isAuthorized(activity));
        // The doctor object is updated with the new flag, so the later auto reply and session
        // update see it.
        ChatDoctorActivity2.getDoctor(activity).authorize = ChatDoctorActivity2.isAuthorized(activity);
        ChatDoctorActivity2.getDoctor(activity).requestAuthorize = false;
        // Both branches set the same text and differ only in the icon drawable. When the icon view
        // is null, the text is left untouched as well.
        if(ChatDoctorActivity2.isAuthorized(activity))
        {
            if(ChatDoctorActivity2.getAuthIcon(activity) != null)
            {
                ChatDoctorActivity2.getAuthIcon(activity).setImageResource(R.drawable.ic_chat_doctor_send_auth_icon_2);
                ChatDoctorActivity2.getAuthText(activity).setText(R.string.chat_doctor_send_auth_text);
            }
        } else
        if(ChatDoctorActivity2.getAuthIcon(activity) != null)
        {
            ChatDoctorActivity2.getAuthIcon(activity).setImageResource(R.drawable.ic_chat_doctor_send_auth_icon);
            ChatDoctorActivity2.getAuthText(activity).setText(R.string.chat_doctor_send_auth_text);
        }
        activity.updateStatusIcon(ChatDoctorActivity2.isConnectedState(activity), ChatDoctorActivity2.isAuthorized(activity));
        // The auto reply carries the new state, the doctor and the type text/authorize.
        MessageHelper.sendAutoReply(ChatDoctorActivity2.isAuthorized(activity), ChatDoctorActivity2.getDoctor(activity), "text/authorize");
        ChatDoctorActivity2.updateChatSession(activity, ChatDoctorActivity2.getCurrentUserId(activity), ChatDoctorActivity2.getDoctor(activity));
    }
}
