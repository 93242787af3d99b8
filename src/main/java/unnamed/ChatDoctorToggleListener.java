/*
 * Click handler that toggles the activity's connected state and then refreshes the status icon
 * from that state and the authorized flag. Only the switch to connected also toggles the popup
 * anchored on the emoji button.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.ChatDoctorActivity2;

public final class ChatDoctorToggleListener implements android.view.View.OnClickListener {

    final ChatDoctorActivity2 activity;

    public ChatDoctorToggleListener(ChatDoctorActivity2 chatdoctoractivity2) {
        super();
        activity = chatdoctoractivity2;
    }

    @Override
    public final void onClick(View view)
    {
        if(ChatDoctorActivity2.isConnectedState(activity))
        {
            ChatDoctorActivity2.setConnected(activity, false);
            activity.updateStatusIcon(ChatDoctorActivity2.isConnectedState(activity), ChatDoctorActivity2.isAuthorized(activity));
        } else
        {
            // The state is set before updateStatusIcon reads it, so the icon shows the new value.
            ChatDoctorActivity2.setConnected(activity, true);
            ChatDoctorActivity2.togglePopup(activity, ChatDoctorActivity2.getEmojiButton(activity));
            activity.updateStatusIcon(ChatDoctorActivity2.isConnectedState(activity), ChatDoctorActivity2.isAuthorized(activity));
        }
    }
}
