package unnamed;

import java.util.List;

import vn.elvefen.gongyi_member.HealthyApplication;
import vn.elvefen.gongyi_member.object.Doctor;

/**
 * Looks up the doctor behind a chat message from a sender not yet in the doctor list. The doctor
 * goes to the top of list 0 with the contact's unread state, and the chat list is refreshed.
 */
public final class ChatListCallback implements ApiCallback {
    final HealthyApplication application;
    final ChatContact contact;

    public ChatListCallback(HealthyApplication application, ChatContact contact) {
        this.application = application;
        this.contact = contact;
    }

    /**
     * A sender that cannot be looked up stays out of the doctor list; nothing is shown.
     */
    @Override
    public final void onError(int errorCode, String message) {
    }

    @Override
    public final void onSuccess(String response) {
        List<Doctor> list = ParserUtility.parseDoctorList(response);
        if (list.size() > 0) {
            Doctor doctor = list.get(0);
            doctor.unreadMsg = contact.unreadCount;
            doctor.isMissCall = contact.missCallStatus;
            doctor.lastMsgTime = contact.lastMsgTime;
            doctor.requestAuthorize = contact.requestAuthorize;
            DoctorRegistry.addDoctor(0, doctor);
            if (application.chatListView != null) {
                application.chatListView.refresh();
            }
        }
    }
}
