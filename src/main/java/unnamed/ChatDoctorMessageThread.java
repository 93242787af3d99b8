/*
 * Background HandlerThread that does the chat screen's database work and reports back through the
 * activity's message helper handler. Code 501 finds or creates the stored contact for the current
 * peer, zeroes its unread count, syncs voice duration and doctor details, cancels its
 * notification, saves the peer id in preferences and reads the first page of messages. It replies
 * 502 with that list, or 503 with an error when the peer id is empty. Code 504 reads another page
 * from the stored oldest id and replies 505, or 506 if the read throws.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;

import vn.elvefen.gongyi_member.activity.ChatDoctorActivity2;
import vn.elvefen.gongyi_member.chat.service.HealthyNotificationManager;

public final class ChatDoctorMessageThread extends HandlerThread implements Handler.Callback {

	/**
	 * Public and not assigned anywhere in this class; nothing here reads it.
	 */
	public Handler handler;
	final ChatDoctorActivity2 activity;
	/**
	 * Starts as DEFAULT and is overwritten only when the peer id is empty; that value is what a
	 * 503 reply carries.
	 */
	private FreeppError status = FreeppError.DEFAULT;

	public ChatDoctorMessageThread(ChatDoctorActivity2 chatdoctoractivity2,
			String s) {
		super(s);
		activity = chatdoctoractivity2;
	}

	@Override
	public final boolean handleMessage(Message message) {
		switch (message.what) {
		case 501:
			// load the conversation with the current peer
			ChatDoctorActivity2.setShouldStampTime(activity, false);
			// The reply is obtained up front, so the success path and the error path fill and send
			// the same message object.
			Message messageForLoadComplete = ChatDoctorActivity2
					.getMessageHelper(activity).obtainMessage();
			// TextUtils.isEmpty treats null and "" alike, so either one skips all database work
			// and takes the 503 branch.
			if (!TextUtils.isEmpty(ChatDoctorActivity2.getPeerId(activity))) {
				ChatDoctorActivity2.setChatSession(activity, UserDao
						.findByFreeppId(activity,
								ChatDoctorActivity2.getPeerId(activity),
								ChatDoctorActivity2.getCurrentUserId(activity)));
				// When no contact is stored for this peer and user, a new one is filled from the
				// peer id, current user, voice duration and doctor, then inserted so later opens
				// find it.
				if (ChatDoctorActivity2.getChatSession(activity) == null) {
					ChatDoctorActivity2.getTag();
					ChatDoctorActivity2
							.setChatSession(activity, new ChatContact());
					ChatDoctorActivity2.getChatSession(activity).freeppId = ChatDoctorActivity2
							.getPeerId(activity);
					ChatDoctorActivity2.getChatSession(activity).ownerId = ChatDoctorActivity2
							.getCurrentUserId(activity);
					ChatDoctorActivity2.getChatSession(activity).voiceDuration = ChatDoctorActivity2
							.getVoiceDuration(activity);
					ChatDoctorActivity2.getChatSession(activity).doctorName = ChatDoctorActivity2
							.getDoctor(activity).doctorName;
					ChatDoctorActivity2.getChatSession(activity).doctorAvatar = ChatDoctorActivity2
							.getDoctor(activity).avatar;
					ChatDoctorActivity2.getChatSession(activity).doctorId = ChatDoctorActivity2
							.getDoctor(activity).id;
					UserDao.insert(activity,
							ChatDoctorActivity2.getChatSession(activity));
				}
				if (ChatDoctorActivity2.getChatSession(activity) != null) {
					// A positive unread count is zeroed in memory here and persisted by the update
					// below.
					if (ChatDoctorActivity2.getChatSession(activity).unreadCount > 0) {
						ChatDoctorActivity2.getTag();
						ChatDoctorActivity2.getChatSession(activity).unreadCount = 0;
					}
					// Both are null until a voice message is recorded (UserDao does not store it).
					if (!TextUtils.equals(ChatDoctorActivity2.getChatSession(activity).getVoiceDuration(),
									ChatDoctorActivity2
											.getVoiceDuration(activity))) {
						// This runs when the stored voice duration differs from the activity's;
						// TextUtils.equals counts two nulls as equal. Duration, doctor name and
						// avatar are then refreshed together.
						ChatDoctorActivity2.getChatSession(activity).voiceDuration = ChatDoctorActivity2
								.getVoiceDuration(activity);
						ChatDoctorActivity2.getChatSession(activity).doctorName = ChatDoctorActivity2
								.getDoctor(activity).doctorName;
						ChatDoctorActivity2.getChatSession(activity).doctorAvatar = ChatDoctorActivity2
								.getDoctor(activity).avatar;
					}
					// The update runs whether or not any field changed, for newly inserted and
					// existing contacts alike.
					UserDao.update(activity,
							ChatDoctorActivity2.getChatSession(activity));
				}
				// Cancels the notification keyed by this contact's id, so opening the chat clears
				// it.
				HealthyNotificationManager.getInstance().cancelNotification(
						ChatDoctorActivity2.getChatSession(activity).id);
				MemberPrefs.putMemberString(activity,
						"key.current.freepp.id", ChatDoctorActivity2
								.getPeerId(activity));
				// The oldest id is reset to -1 before the read, so the read below gets -1 rather
				// than a position left over from an earlier load.
				ChatDoctorActivity2.setOldestMessageId(activity, -1);
				Object obj = MessageDao.getMessages(activity,
						ChatDoctorActivity2.getPeerId(activity),
						ChatDoctorActivity2.getCurrentUserId(activity),
						ChatDoctorActivity2.getOldestMessageId(activity));
				// A null result becomes an empty list, so the 502 receiver always gets a list
				// object.
				if (obj == null)
					obj = new ArrayList();
				messageForLoadComplete.what = 502;
				messageForLoadComplete.obj = obj;
			} else {
				status = FreeppError.MISSING_FREEPP_ID;
				messageForLoadComplete.what = 503;
				messageForLoadComplete.obj = status;
			}
			ChatDoctorActivity2.getMessageHelper(activity).sendMessage(
					messageForLoadComplete);
			break;
		case 504:
			Message messageForMoreMessages = ChatDoctorActivity2.getMessageHelper(
					activity).obtainMessage();
			// Any exception from the read turns into a 506 reply, which makes the UI side end its
			// refresh and show an error.
			try {
				ArrayList messages = (ArrayList) MessageDao.getMessages(
						activity, ChatDoctorActivity2.getPeerId(activity),
						ChatDoctorActivity2.getCurrentUserId(activity),
						ChatDoctorActivity2.getOldestMessageId(activity));
				messageForMoreMessages.what = 505;
				messageForMoreMessages.obj = messages;
			} catch (Exception e) {
				messageForMoreMessages.what = 506;
			}
			ChatDoctorActivity2.getMessageHelper(activity).sendMessage(
					messageForMoreMessages);
			break;
		}
		// Returning false means the Handler goes on to call its own handleMessage after this
		// callback.
		return false;
	}
}
