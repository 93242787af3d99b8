/*
 * Keeps one process-wide hangup reason that is set from a numeric code, read by callers and
 * cleared back to null. It also records a call in local storage. recordCall first creates or
 * refreshes the contact for the peer. It then builds a call entry whose direction and label depend
 * on the event type, and inserts it into the message table through MessageDao. A missed call also
 * raises the unread count and sends a notification broadcast.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.content.Context;

import vn.elvefen.gongyi_member.chat.service.HealthyNotificationManager;

public class CallHangupState {
    private static final String TAG = CallHangupState.class.getSimpleName();

    /**
     * Returns null until setHangupReason runs, and null again after clearHangupReason.
     */
    public static HangupReason getHangupReason() {
        return hangupReason;
    }

    /**
     * Codes 0 to 10 map to the enum constants in declaration order, so 7 gives TIMEOUT_HANGUP; any
     * other code, such as -1 or 11, falls back to NORMAL_HANGUP.
     */
    public static void setHangupReason(int reason) {
        switch (reason) {
            case 0:
                hangupReason = HangupReason.NORMAL_HANGUP;
                break;
            case 1:
                hangupReason = HangupReason.USER_OFFLINE;
                break;
            case 2:
                hangupReason = HangupReason.BUSYING;
                break;
            case 3:
                hangupReason = HangupReason.HANGUP_INCALL;
                break;
            case 4:
                hangupReason = HangupReason.NO_ANSWER;
                break;
            case 5:
                hangupReason = HangupReason.NOT_REGISTERUSER;
                break;
            case 6:
                hangupReason = HangupReason.NETWORK_ERROR;
                break;
            case 7:
                hangupReason = HangupReason.TIMEOUT_HANGUP;
                break;
            case 8:
                hangupReason = HangupReason.USER_UNAVAILABLE;
                break;
            case 9:
                hangupReason = HangupReason.CONNECT_FAILED;
                break;
            case 10:
            	hangupReason = HangupReason.SERVER_BUSY;
            	break;
            default:
                hangupReason = HangupReason.NORMAL_HANGUP;
                break;
        }
    }

    /**
     * The contact is matched on freeppId and ownerId. A missing contact is inserted with freeppId
     * also used as uid, and an existing one only gets a new lastMsgTime. In both branches a
     * MISS_CALL event, compared ignoring case, adds one unread and sets the missed-call flag
     * before saving. A null eventType throws NullPointerException here.
     */
    public static void recordCall(Context context, int ownerId,
			String freeppId, String name, String firstName, String lastName,
			String eventType, int notificationId) {
		ChatContact user = UserDao.findByFreeppId(context, freeppId, ownerId);
		if (user == null) {
			user = new ChatContact();
			user.freeppId = freeppId;
			user.uid = freeppId;
			user.name = name;
			user.firstName = firstName;
			user.lastName = lastName;
			user.lastMsgTime = System.currentTimeMillis();
			user.ownerId = ownerId;
			if (eventType.equalsIgnoreCase("MISS_CALL")) {
				user.incrementUnread();
				user.missCallStatus = true;
			}
			UserDao.insert(context, user);
		} else {
			user.lastMsgTime = System.currentTimeMillis();
			if (eventType.equalsIgnoreCase("MISS_CALL")) {
				user.incrementUnread();
				user.missCallStatus = true;
			}
			UserDao.update(context, user);
		}
		SyncRecord record = new SyncRecord();
		record.destId = String.valueOf(ownerId);
        // sourceId is stored as src_id and destId as dest_id. Missed and incoming calls run from peer
        // to owner. Any other event type is stored as an outgoing call from owner to peer.
        if (eventType.equalsIgnoreCase("MISS_CALL")) {
			record.sourceId = freeppId;
			record.destId = String.valueOf(ownerId);
			record.label = context.getString(R.string.msg_call_miss);
            record.kind = "MISS_CALL";

            // notification: missing call
            HealthyNotificationManager.sendNotificationBroadcast(context, true, "call_miss", user.getDisplayName(), freeppId, notificationId);
        } else if (eventType.equalsIgnoreCase("CALL_IN")) {
			record.sourceId = freeppId;
			record.destId = String.valueOf(ownerId);
			record.label = context.getString(R.string.msg_call_in);
            record.kind = "CALL_IN";
        } else {
			record.sourceId = String.valueOf(ownerId);
			record.destId = freeppId;
			record.label = context.getString(R.string.msg_call_out);
            record.kind = "CALL_OUT";
        }
		record.time = System.currentTimeMillis();
		record.state = 4;
		record.ownerId = ownerId;
		MessageDao.getLastMessageTime(context, freeppId,
				ownerId, "TIME");
		SyncRecord newTitle = MessageHelper.getNewRecord(context,
				freeppId, ownerId, record.time);
		if (newTitle != null)
			new StringBuilder("NEW TITLE TIME: ").append(newTitle.time).append(", mineType: ").append(newTitle.time);
		MessageDao.insertMessage(context, record);
	}

    /**
     * VoicePlayer.play treats a null reason as nothing to play and calls its callback at once.
     */
    public static void clearHangupReason() {
        hangupReason = null;
    }

    private static HangupReason hangupReason;
}
