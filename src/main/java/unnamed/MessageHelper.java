package unnamed;

import android.content.Context;

import com.quarovex.freeppsdk.FreeppSDK;
import com.quarovex.freeppsdk.MimeType;

import org.json.JSONException;
import org.json.JSONObject;

import vn.elvefen.gongyi_member.object.Doctor;

public class MessageHelper {

	private static final String TAG = MessageHelper.class.getSimpleName();
	/**
	 * Creates and stores a time record when there is no earlier time record
	 * or the last one falls on another day; otherwise returns null.
	 */
	public static SyncRecord getNewRecord(Context context, String name, int ownerId,long receiveTime){
		
		long lastMsgReceiveTime = MessageDao.getLastMessageTime(context, name, ownerId,"TIME");
		
		// A value of 0 is taken to mean there is no earlier TIME record.
		if (lastMsgReceiveTime == 0) {
			return createRecord(context, name, ownerId,receiveTime);
		}
		
		// Year, month and day are compared, so the same date in two different years counts as
		// different days.
		String dateTimeText = DateFormatter.format(lastMsgReceiveTime, "yyyy-MM-dd");
		String dateTimeText2 = DateFormatter.format(receiveTime, "yyyy-MM-dd");
		
		if (!dateTimeText.trim().equalsIgnoreCase(dateTimeText2.trim())) {
			return createRecord(context, name, ownerId,receiveTime);
		}
		
		return null;
	}
	
	/**
	 * 发送自动回复
	 * @param isAutoreply
	 * 是否自动回复
	 * @param doctor
	 * 发送对象
	 * @param source
	 * 来源
	 */
	public static void sendAutoReply(boolean isAutoreply,Doctor doctor,String source){
		String mimeType = MimeType.TEXT_PLAIN.toString();
		// The reply flag is sent as the text "1" or "0" in msg.
		int status = isAutoreply ? 1 : 0;
		JSONObject json = new JSONObject();
		try {
			json.putOpt("name", LocaleUtil.formatName(AppConfig.freeppSession.firstName,
					AppConfig.freeppSession.lastName));
			json.putOpt("first_name", AppConfig.freeppSession.firstName);
			json.putOpt("last_name", AppConfig.freeppSession.lastName);
			json.putOpt("msg", String.valueOf(status));
			json.putOpt("type", source);
			json.putOpt("id", AppConfig.freeppSession.memberId);
			json.putOpt("sender", 1);
		} catch (JSONException e) {
		    // If the JSON cannot be built, nothing is sent.
		    return;
		}
		// 发送信息
		FreeppSDK.getInstance().sendMessage(doctor.freeppId, mimeType,
				json.toString(), null, null);
	}
	
	private static SyncRecord createRecord(Context c, String name, int ownerId,
			long receiveTime) {
		SyncRecord timeRecord = new SyncRecord();
		// The cast keeps only the low 32 bits of receiveTime, so a millisecond time can come out
		// negative.
		timeRecord.id = (int) receiveTime;
		// For example, "abc" and 1000 give the key "abc1000", so two records with the same name
		// and time share a key.
		timeRecord.key = name+receiveTime;
		timeRecord.time = receiveTime;
		timeRecord.kind = "TIME";
		timeRecord.destId = name;
		timeRecord.sourceId = name;
		timeRecord.ownerId = ownerId;

		MessageDao.insertMessage(c, timeRecord);
		return timeRecord;
	}

}
