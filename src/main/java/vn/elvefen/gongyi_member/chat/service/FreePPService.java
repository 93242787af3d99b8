/*
 * Runs as an Android service that sets up the messaging and calling SDK on first start, registers
 * itself as the SDK's event listener, and turns each SDK callback into local storage plus
 * broadcasts. Every GUI notice goes out on one broadcast action, and the "extra_action" extra
 * tells receivers which event it is. Incoming one-to-one messages are parsed, the sender contact
 * is inserted or updated through UserDao, and message records are written through MessageDao;
 * media attachments are then downloaded into cache directories. Later send and download results
 * update the stored record's state. A static initialized flag decides whether onStartCommand
 * configures the SDK or only announces readiness, and static accessors expose the SDK and current
 * user to other classes.
 */
package vn.elvefen.gongyi_member.chat.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.Toast;

import com.quarovex.freeppsdk.EventListener;
import com.quarovex.freeppsdk.FreeppSDK;
import com.quarovex.freeppsdk.Message;
import com.quarovex.freeppsdk.MimeType;
import com.quarovex.freeppsdk.OneToOneMessage;
import com.quarovex.freeppsdk.UserProfile;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import unnamed.AppConfig;
import unnamed.CacheDirUtil;
import unnamed.CallHangupState;
import unnamed.ChatContact;
import unnamed.FreeppError;
import unnamed.FreeppLoginTask;
import unnamed.LocaleUtil;
import unnamed.MemberPrefs;
import unnamed.MessageDao;
import unnamed.MessageHelper;
import unnamed.SyncRecord;
import unnamed.UserDao;
import vn.elvefen.gongyi_member.R;

/**
 * Android service that receives every SDK callback through EventListener once onStartCommand
 * passes itself to sdk.initialize.
 */
public class FreePPService extends Service implements EventListener {

	public static final String TAG = FreePPService.class.getSimpleName();

	// Constants
	private int m_oFlagOne = 0x01;
	private int m_oFlagTwo = 0x02;
	private int m_oFlagFour = 0x04;
	private int m_oFlagEight = 0x08;
	private int m_oFlagSixteen = 0x10;
	private int m_oFlagSixtyFour = 0x40;

	/**
	 * 0x04 | 0x08 | 0x10 gives 0x1C, so onStartCommand passes the string "28" as
	 * audio_process_capability.
	 */
	private int m_sProcessCapability = m_oFlagFour | m_oFlagEight | m_oFlagSixteen;
	/**
	 * Static, so it is shared by every instance of the service and lasts as long as the process,
	 * not the service object.
	 */
	private static boolean initialized = false;

	/**
	 * Stays null until onStartCommand runs its setup path in this instance.
	 */
	private FreeppSDK sdk = null;

	/**
	 * Null until setCurrentUser is called; received records copy it into destId.
	 */
	private String currentUser = null;

	public static FreeppSDK getSdk(FreePPService service) {
		return service.sdk;
	}

	/**
	 * Returns the value it stored, so callers can assign and use it in one expression.
	 */
	public static String setCurrentUser(FreePPService service, String user) {
		service.currentUser = user;
		return user;
	}

	/**
	 * Records the error code in member prefs under "error_code", shows it as a toast, and
	 * broadcasts it so open screens can react.
	 */
	public static void broadcastError(FreePPService service, FreeppError err) {
		// Send broadcast Error to GUI
		MemberPrefs.putMemberInt(service.getApplicationContext(), "error_code", err.code);
		Toast.makeText(service, err.toString(), Toast.LENGTH_SHORT).show();

		Intent serviceMessage = new Intent("vn.elvefen.freepp.broadcast");
		serviceMessage.putExtra("extra_action", "vn.elvefen.gongyi_member.action.error");
		serviceMessage.putExtra("extra_error_code", err.code);
		service.sendBroadcast(serviceMessage);
	}

	public static boolean isInitialized() {
		return initialized;
	}

	/**
	 * Compares canonical paths, so "..", "." and symlinks are resolved first; adding a separator
	 * to the base stops "/cache/voice" from matching "/cache/voice2/x". If either path cannot be
	 * resolved it returns false, and callers then drop the message.
	 */
	private static boolean isInsideDir(String dir, String path) {
		try {
			String base = new File(dir).getCanonicalPath();
			String target = new File(path).getCanonicalPath();
			return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
		} catch (IOException e) {
			return false;
		}
	}

	public static String getCurrentUser(FreePPService service) {
		return service.currentUser;
	}

	public static void resetInitialized() {
		initialized = false;
	}

	/**
	 * Sets the flag and returns true, the value just assigned.
	 */
	public static boolean markInitialized() {
		return initialized = true;
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means the service cannot be bound; it is used only as a started service.
		return null;
	}

	@Override
	public void onCallStateEvent(String aCallID, int aState, int aReason) {
		new StringBuilder().append("------[onCallStateEvent]callid:").append(aCallID).append(", state:").append(aState).append(", reasn:").append(aReason);

		// Forwards the SDK's call id, state and reason unchanged to the GUI.
		Intent serviceMessage = new Intent("vn.elvefen.freepp.broadcast");
		serviceMessage.putExtra("extra_action", "vn.elvefen.gongyi_member.action.call.state.event");
		serviceMessage.putExtra("extra_call_id", aCallID);
		serviceMessage.putExtra("extra_call_state", aState);
		serviceMessage.putExtra("extra_call_reason", aReason);
		sendBroadcast(serviceMessage);
	}

	@Override
	public void onConferenceStateEvent(String arg0, String arg1, String arg2, int arg3, int arg4) {

	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
	}

	@Override
	public void onDownloadMessageAttachmentEvent(String aMsgID, int aResult) {
		new StringBuilder().append("+++++++++++++[onDownload Result]").append(aMsgID).append("...").append(aResult);

		// A non-zero result marks the stored record with state -1. The broadcast below is still
		// sent, and it carries extra_download_file_success as true whatever the result.
		SyncRecord rec = MessageDao.getMessageByMsgId(this, aMsgID);
		if (aResult != 0 && rec != null) {
			rec.state = -1;
			MessageDao.updateMessage(this, rec);
		}

		Intent serviceMessage = new Intent("vn.elvefen.freepp.broadcast");
		serviceMessage.putExtra("extra_action", "vn.elvefen.gongyi_member.action.received.msg");
		serviceMessage.putExtra("extra_download_file_success", true);
		serviceMessage.putExtra("extra_msgid", aMsgID);
		// The sender id is added only when the record exists, so receivers must handle a missing
		// extra_senderid.
		if (rec != null) {
			serviceMessage.putExtra("extra_senderid", rec.sourceId);
		}
		sendBroadcast(serviceMessage);
	}

	@Override
	public void onDownloadMessageAttachmentProgressEvent(String aMsgID, int aProgress) {
		Intent serviceMessage = new Intent("vn.elvefen.freepp.broadcast");
		serviceMessage.putExtra("extra_action", "vn.elvefen.gongyi_member.action.msg.progress");
		serviceMessage.putExtra("extra_msgid", aMsgID);
		serviceMessage.putExtra("extra_progress", aProgress);
		sendBroadcast(serviceMessage);
	}

	@Override
	public void onPTTChannelStateEvent(int arg0, int arg1, String arg2, int arg3) {

	}

	@Override
	public void onReceiveCallEvent(String aCallID, String aCallerID, String aCallerName, int aMediaType, int aCallType) {
		new StringBuilder().append("------[onReceiveCallEvent]callid:").append(aCallID).append(", callerid:").append(aCallerID).append(", callername:").append(aCallerName).append(", media:")
				.append(aMediaType).append(", callType:").append(aCallType);

		// The caller's profile nickname, when non-empty, replaces the name the SDK passed with the
		// call.
		UserProfile p = FreeppSDK.getInstance().GetUserProfile(aCallerID);
		String name = aCallerName;
		if (!TextUtils.isEmpty(p.getNickname()) && p.getNickname() != null) {
			name = p.getNickname();
		}

		// Call type 2 is handled as a missed call. It is saved to call history under the member id
		// read from prefs, where the default "-1" parses to -1 and a non-numeric stored value
		// would make parseInt throw. An extra received-message broadcast with an empty message id
		// then names the caller as sender.
		if (aCallType == 2) {
			// save history miss call
			CallHangupState.recordCall(this, Integer.parseInt(MemberPrefs.getMemberString(this, MemberPrefs.idKey, "-1")), aCallerID, name, name, "", "MISS_CALL", aMediaType);
			Intent serviceMessage = new Intent("vn.elvefen.freepp.broadcast");
			serviceMessage.putExtra("extra_action", "vn.elvefen.gongyi_member.action.received.msg");
			serviceMessage.putExtra("extra_msgid", "");
			serviceMessage.putExtra("extra_senderid", aCallerID);
			sendBroadcast(serviceMessage);
		}

		Intent serviceMessage = new Intent("vn.elvefen.freepp.broadcast");
		serviceMessage.putExtra("extra_action", "vn.elvefen.gongyi_member.action.call.received");
		serviceMessage.putExtra("extra_call_id", aCallID);
		serviceMessage.putExtra("extra_call_caller_id", aCallerID);
		serviceMessage.putExtra("extra_call_caller_name", name);
		serviceMessage.putExtra("extra_call_mediatype", aMediaType);
		serviceMessage.putExtra("extra_call_type", aCallType);
		sendBroadcast(serviceMessage);
	}

	@Override
	public void onReceiveMessageEvent(int aResultCode, Message aMessage) {
		// A null message ends handling at once; the SDK's last error code is read only for the log
		// text.
		if (aMessage == null) {
			new StringBuilder().append("------onReceiveMessageEvent error code").append(FreeppSDK.getInstance().getLastErrorCode());
			return;
		}

		// Compares classes exactly, so subclasses of OneToOneMessage are ignored as well as other
		// message kinds.
		if (aMessage.getClass() != OneToOneMessage.class)
			return;

		OneToOneMessage onetoOneMsg = (OneToOneMessage) aMessage;
		String msgId = onetoOneMsg.getMessageId();
		MimeType mimeType = onetoOneMsg.getMimeType();
		String content = onetoOneMsg.getTextContent();
		String sender = onetoOneMsg.getSender();
		String type = "";
		String title = "";
		String senderName = "";
		String senderFirst = "";
		String senderLast = "";
		// The SDK time is in seconds and stored times are in milliseconds, so 1700 becomes
		// 1700000.
		long time = onetoOneMsg.getCreateTime() * 1000;

		new StringBuilder("m_holdMsgID").append(onetoOneMsg.getHoldMsgID());
		new StringBuilder("mimeType").append(mimeType);
		// The member id scopes both contact lookups and message rows to the account that is logged
		// in.
		int heathyId = MemberPrefs.getMemberInt(getApplicationContext(), "key.heathy.id");

		boolean authorized = true;
		ChatContact listSender;

		// Full messages carry a JSON envelope in their text. A "text/plainhold" placeholder
		// carries JSON with only a filetype and is stored ahead of the real content.
		if (!mimeType.toString().equalsIgnoreCase("text/plainhold")) {
			try {
				JSONObject jObjMessage = new JSONObject(content);
				new StringBuilder("MESSAGE OBJECT: ").append(jObjMessage);
				// "type" is optional; if it is missing it stays "".
				try {
					type = jObjMessage.getString("type");
				} catch (JSONException e) {
				}
				// "id", "name" and "msg" are required. If any is missing, the outer catch returns
				// and the message is dropped with no contact update, record or broadcast.
				title = jObjMessage.getString("id");

				// CHECK IF RECEIVE MESSAGE IS "TEXT/AUTHORIZE"

				if (type.startsWith("text/authorize")) {
					jObjMessage.optInt("sender");
					// For authorize messages, "msg" equal to 1 grants authorization. Any other
					// value, or a missing one, gives false because optInt defaults to 0.
					authorized = jObjMessage.optInt("msg") == 1;
				}

				senderName = jObjMessage.getString("name");
				// If first_name is missing, last_name is never read. If first_name exists but
				// last_name does not, the first name is kept and the last stays "".
				try {
					senderFirst = jObjMessage.getString("first_name");
					senderLast = jObjMessage.getString("last_name");
				} catch (Exception e) {
				}
				// The envelope's "msg" text replaces the raw JSON and becomes the stored label and
				// the notification text.
				content = jObjMessage.getString("msg");
			} catch (Exception e) {
				return;
			}

			new StringBuilder().append("onReceiveMessageEvent sender: ").append(sender).append(" ,heathyID: ").append(heathyId);
			// Contacts are keyed by the sender's SDK id together with the owning member id.
			listSender = UserDao.findByFreeppId(this, sender, heathyId);

			// No exist 2 side message
			if (listSender == null) {
				listSender = new ChatContact();
				listSender.freeppId = sender;
				listSender.uid = title;
				listSender.name = senderName;
				listSender.firstName = senderFirst;
				listSender.lastName = senderLast;
				listSender.lastMsg = content;
				listSender.lastMsgTime = time;
				listSender.ownerId = heathyId;
				// Only a type equal to "text/authorize", ignoring case, sets the flag. Every other
				// type, including longer ones that start with it, resets authorization.
				if (type.equalsIgnoreCase("text/authorize")) {
					listSender.authorized = authorized;
				} else {
					listSender.resetAuthorized();
				}
				UserDao.insert(this, listSender);
			} else {
				listSender.lastMsg = content;
				listSender.lastMsgTime = time;
				if (type.equalsIgnoreCase("text/authorize")) {
					listSender.authorized = authorized;
				} else {
					listSender.resetAuthorized();
				}
				UserDao.update(this, listSender);
			}
		} else {

			// Turns the placeholder's filetype into a record kind. A filetype containing "image"
			// maps to IMAGE_JPG and one containing "audio" maps to AUDIO_mp3, so "audio/aac" is
			// stored with the mp3 kind. Anything else, or JSON that fails to parse, falls back to
			// IMAGE_JPG.
			try {
				JSONObject object = new JSONObject(content);
				String filetype = object.getString("filetype");
				if (filetype.contains("image")) {
					type = MimeType.IMAGE_JPG.toString();
				} else if (filetype.contains("audio")) {
					type = MimeType.AUDIO_mp3.toString();
				} else {
					type = MimeType.IMAGE_JPG.toString();
				}
			} catch (Exception e) {
				type = MimeType.IMAGE_JPG.toString();
			}
			// A placeholder has no server id or name, so a new contact takes its name and first
			// name from the SDK profile nickname and gets an empty uid; lastMsg is not changed
			// here.
			UserProfile p = FreeppSDK.getInstance().GetUserProfile(sender);
			new StringBuilder().append("onReceiveMessageEvent sender: ").append(sender).append(" ,heathyID: ").append(heathyId);
			listSender = UserDao.findByFreeppId(this, sender, heathyId);

			if (listSender == null) {
				listSender = new ChatContact();
				listSender.freeppId = sender;
				listSender.uid = "";
				listSender.name = p.getNickname();
				listSender.firstName = p.getNickname();
				listSender.lastName = "";
				listSender.lastMsgTime = time;
				listSender.ownerId = heathyId;
				listSender.resetAuthorized();
				UserDao.insert(this, listSender);
			} else {
				listSender.lastMsgTime = time;
				listSender.resetAuthorized();
				UserDao.update(this, listSender);
			}

		}

		// A placeholder is stored with state 1 and no label or attachment path. The broadcast is
		// sent only when the insert returns a positive row id.
		if (mimeType.toString().equalsIgnoreCase("text/plainhold")) {
			SyncRecord rec = new SyncRecord();
			rec.key = msgId;
			rec.sourceId = sender;
			rec.destId = currentUser;
			rec.kind = type;
			rec.time = time;
			rec.state = 1;
			rec.ownerId = heathyId;
			rec.extra = null;
			rec.timestamp = System.currentTimeMillis();

			MessageDao.getLastMessageTime(this, sender, heathyId, "TIME");

			MessageHelper.getNewRecord(this, sender, heathyId, rec.time);

			long id = MessageDao.insertMessage(this, rec);
			if (id > 0) {
				Intent serviceMessage = new Intent("vn.elvefen.freepp.broadcast");
				serviceMessage.putExtra("extra_action", "vn.elvefen.gongyi_member.action.received.msg");
				serviceMessage.putExtra("extra_msgid", msgId);
				serviceMessage.putExtra("extra_senderid", rec.sourceId);
				sendBroadcast(serviceMessage);
			}
		} else {
			boolean should = true;
			SyncRecord findRec;
			// Looks for a placeholder stored earlier under the hold id. If one exists, that row is
			// reused with the real message id as key and state 4, and "should" marks it for update
			// rather than insert.
			findRec = MessageDao.getMessageBySrcAndMsgId(this, onetoOneMsg.getHoldMsgID(), sender);
			if (findRec == null) {
				findRec = new SyncRecord();
				findRec.key = msgId;
				findRec.label = content;
				findRec.sourceId = sender;
				findRec.destId = currentUser;
				findRec.kind = mimeType.toString();
				findRec.time = time;
				findRec.state = 4;
				findRec.ownerId = heathyId;
				findRec.timestamp = System.currentTimeMillis();
				should = false;
			} else {
				findRec.key = msgId;
				findRec.label = content;
				findRec.kind = mimeType.toString();
				findRec.state = 4;
				findRec.timestamp = System.currentTimeMillis();
				should = true;
			}

			// Only non-media kinds look up the newest record for this sender at or after the
			// message time.
			if (mimeType == MimeType.IMAGE_JPEG || mimeType == MimeType.IMAGE_JPG || mimeType == MimeType.IMAGE_PNG || mimeType == MimeType.IMAGE_BMP || mimeType == MimeType.AUDIO_3GP
					|| mimeType == MimeType.AUDIO_mp3 || mimeType == MimeType.AUDIO_AAC || mimeType == MimeType.AUDIO_AMR) {
			} else {
				MessageDao.getLastMessageTime(this, sender, heathyId, "TIME");
				SyncRecord lastestTitle = MessageHelper.getNewRecord(this, sender, heathyId, findRec.time);
				if (lastestTitle != null) {
					new StringBuilder().append("NEW TITLE TIME: ").append(lastestTitle.time).append(", mineType: ").append(lastestTitle.time);
				}
			}

			// Plain text is inserted as a new row even when a placeholder was found. Authorize
			// messages are not stored, but they are still broadcast with extra_request_authorize
			// set.
			if (mimeType == MimeType.TEXT_PLAIN) {
				// authorize messages are not stored
				if (!type.equalsIgnoreCase("text/authorize")) {
					MessageDao.insertMessage(this, findRec);
				}

				Intent serviceMessage = new Intent("vn.elvefen.freepp.broadcast");
				serviceMessage.putExtra("extra_action", "vn.elvefen.gongyi_member.action.received.msg");
				serviceMessage.putExtra("extra_msgid", findRec.key);
				serviceMessage.putExtra("extra_senderid", listSender.freeppId);
				if (type.equalsIgnoreCase("text/authorize")) {
					serviceMessage.putExtra("extra_request_authorize", true);
				}
				sendBroadcast(serviceMessage);
			} else if (mimeType == MimeType.AUDIO_3GP || mimeType == MimeType.AUDIO_mp3 || mimeType == MimeType.AUDIO_AAC || mimeType == MimeType.AUDIO_AMR) {
				// The file path is the voice cache dir plus key plus the kind's subtype: key "m1"
				// with kind "audio/mp3" gives "<dir>m1.mp3". A kind without exactly one slash
				// gives an empty extension, "m1.". A key that would resolve outside the cache dir
				// stops handling before anything is stored or broadcast.
				String cacheDir = CacheDirUtil.getVoiceDir(this);
				String mime = cacheDir + findRec.key + "." + (findRec.kind.split("/").length == 2 ? findRec.kind.split("/")[1] : "");
				if (!isInsideDir(cacheDir, mime)) {
					return;
				}
				// Audio records keep only the file name in extra, while image records below keep
				// the full path. The record is written and announced before the download starts,
				// and the outcome arrives later through the download callbacks.
				findRec.extra = findRec.key + "." + (findRec.kind.split("/").length == 2 ? findRec.kind.split("/")[1] : "");
				if (should) {
					MessageDao.updateMessage(this, findRec);
				} else {
					MessageDao.insertMessage(this, findRec);
				}
				Intent serviceMessage = new Intent("vn.elvefen.freepp.broadcast");
				serviceMessage.putExtra("extra_action", "vn.elvefen.gongyi_member.action.received.msg");
				serviceMessage.putExtra("extra_msgid", findRec.key);
				serviceMessage.putExtra("extra_senderid", listSender.freeppId);
				sendBroadcast(serviceMessage);
				FreeppSDK.getInstance().downloadMessageAttachment(findRec.key, 0, mime);
				getClass().getSimpleName();
			} else if (mimeType == MimeType.IMAGE_JPEG || mimeType == MimeType.IMAGE_JPG || mimeType == MimeType.IMAGE_PNG || mimeType == MimeType.IMAGE_BMP) {
				// Same path rule and directory check as audio, but using the image cache
				// directory.
				String cacheDir = CacheDirUtil.getImageDir(this);
				String mime = cacheDir + findRec.key + "." + (findRec.kind.split("/").length == 2 ? findRec.kind.split("/")[1] : "");
				if (!isInsideDir(cacheDir, mime)) {
					return;
				}
				findRec.extra = mime;
				if (should) {
					MessageDao.updateMessage(this, findRec);
				} else {
					MessageDao.insertMessage(this, findRec);
				}
				Intent serviceMessage = new Intent("vn.elvefen.freepp.broadcast");
				serviceMessage.putExtra("extra_action", "vn.elvefen.gongyi_member.action.received.msg");
				serviceMessage.putExtra("extra_msgid", findRec.key);
				serviceMessage.putExtra("extra_senderid", listSender.freeppId);
				sendBroadcast(serviceMessage);
				FreeppSDK.getInstance().downloadMessageAttachment(findRec.key, 0, mime);
				// The notification shows the localized photo label instead of the message text for
				// images; audio keeps its text.
				content = getResources().getString(R.string.photo_label);
			} else {
				// Other mime types are announced but not stored and have nothing downloaded.
				Intent serviceMessage = new Intent("vn.elvefen.freepp.broadcast");
				serviceMessage.putExtra("extra_action", "vn.elvefen.gongyi_member.action.received.msg");
				serviceMessage.putExtra("extra_msgid", findRec.key);
				serviceMessage.putExtra("extra_senderid", listSender.freeppId);
				sendBroadcast(serviceMessage);
			}

			// Sent for every non-placeholder message that gets this far, authorize messages
			// included. The display name is the plain "name" unless a first or last name exists,
			// in which case LocaleUtil formats both; "title" carries the server-side id.
			Intent intentShowNotification = new Intent("action.healthy.show.message.member.notification");
			if (TextUtils.isEmpty(senderFirst) && TextUtils.isEmpty(senderLast)) {
				intentShowNotification.putExtra("action.key.message.name.notification", senderName);
			} else {
				intentShowNotification.putExtra("action.key.message.name.notification", LocaleUtil.formatName(senderFirst, senderLast));
			}
			intentShowNotification.putExtra("action.key.message.content.notification", content);
			intentShowNotification.putExtra("action.key.message.id.notification", msgId);
			intentShowNotification.putExtra("action.key.message.sender.notification", sender);
			intentShowNotification.putExtra("action.key.message.sender.idserver.notification", title);
			intentShowNotification.putExtra("action.key.message.type.notification", type);
			sendBroadcast(intentShowNotification);
		}

	}

	@Override
	public void onRemoteVideoStateEvent(String aCallID, int aState) {
		new StringBuilder().append("------[onCallStateEvent]callid:").append(aCallID).append(", state:").append(aState);

		// Forwards remote video state changes under their own action, separate from call state
		// events.
		Intent serviceMessage = new Intent("vn.elvefen.freepp.broadcast");
		serviceMessage.putExtra("extra_action", "vn.elvefen.gongyi_member.action.call.video.state.event");
		serviceMessage.putExtra("extra_call_id", aCallID);
		serviceMessage.putExtra("extra_call_state", aState);
		sendBroadcast(serviceMessage);
	}

	@Override
	public void onSendMessageEvent(String aMsgID, int aResultCode) {
		// short pause before looking up the sent record
		try {
			Thread.sleep(100);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		new StringBuilder().append("------onSendMessageEvent, id: ").append(aMsgID).append(" , result: ").append(aResultCode);
		// Result code 0 marks the record sent (state 2) and any other code marks it failed (-1).
		// If no record matches the id, nothing is updated or broadcast.
		SyncRecord rec = MessageDao.getMessageByMsgId(this, aMsgID);
		String msg = "";
		if (rec == null) {
			msg += "------rec: " + "rec is null";
		} else {
			msg += "------rec: " + "rec not null";
		}
		new StringBuilder().append(msg);
		if (rec != null) {
			rec.state = (aResultCode == 0 ? 2 : -1);
			MessageDao.updateMessage(this, rec);
			Intent serviceMessage = new Intent("vn.elvefen.freepp.broadcast");
			serviceMessage.putExtra("extra_action", "vn.elvefen.gongyi_member.action.msg.update");
			serviceMessage.putExtra("extra_msgid", rec.key);
			sendBroadcast(serviceMessage);
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		new StringBuilder().append("------ [onStartCommand] mIsInitial: ").append(initialized);

		// This method never sets the flag; it stays false until markInitialized is called, so
		// every start before then repeats the SDK setup and starts another login task.
		if (initialized) {

			Intent serviceReady = new Intent("vn.elvefen.freepp.broadcast");
			serviceReady.putExtra("extra_action", "vn.elvefen.gongyi_member.service.ready");
			sendBroadcast(serviceReady);
		} else {
			sdk = FreeppSDK.getInstance();

			String dir = getApplicationContext().getFilesDir().toString();
			String appKey = AppConfig.getAppKey();
			String rootcs = AppConfig.getServerHost();

			// The database path and server host are set before initialize; the video and audio
			// parameters are set after it.
			sdk.setParameter("db_path", dir);
			sdk.setParameter("rootcs", rootcs);

			sdk.initialize(getApplicationContext(), appKey, this);
			sdk.setParameter("video_camera_mode", "1");
			sdk.setParameter("video_orientation", "0");
			sdk.setParameter("audio_input_volume_level", "8");
			sdk.setParameter("audio_process_capability", String.valueOf(m_sProcessCapability));
			sdk.setParameter("auto_send_video", "0");

			// A restarted sticky service can receive a null intent, and then the stored prefs are
			// kept as they are.
			if (intent != null) {
				// save account and id
				String mOldAccount = intent.getStringExtra("extra_account");
				int mOldId = intent.getIntExtra("extra_heathy_id", -1);
				String mOldName = intent.getStringExtra("extra_name");
				String account = MemberPrefs.getMemberString(this.getApplicationContext(), "key.account", null);
				int heathyid = MemberPrefs.getMemberInt(this.getApplicationContext(), "key.heathy.id");
				String name = MemberPrefs.getMemberString(this.getApplicationContext(), "key.name", null);

				// A missing account or name extra still differs from a stored value, so null is
				// written over it. An id of -1 means the extra was absent, and the stored id is
				// kept.
				if (account == null || !account.equals(mOldAccount)) {
					MemberPrefs.putMemberString(this.getApplicationContext(), "key.account", mOldAccount);
				}
				if (mOldId != -1 && heathyid != mOldId) {
					MemberPrefs.putMemberInt(this.getApplicationContext(), "key.heathy.id", mOldId);
				}
				if (name == null || !name.equals(mOldName)) {
					MemberPrefs.putMemberString(this.getApplicationContext(), "key.name", mOldName);
				}
			}

			try {
				// Uses the stored name, falling back to the account extra. Any exception is
				// swallowed so that setting the nickname cannot stop the login task from starting.
				String name = MemberPrefs.getMemberString(this.getApplicationContext(), "key.name", intent != null ? intent.getStringExtra("extra_account") : null);
				sdk.setNickName(name);

			} catch (Exception e) {
			}

			// Login runs as an async task that is given this service.
			new FreeppLoginTask(FreePPService.this, (byte) 0).execute();

		}

		// Returns the base class's default start mode.
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onSystemEvent(int aEvent) {
		// Event 1 logs out of the app account and tells the GUI; every other system event is
		// ignored.
		if (aEvent == 1) {
			sdk.logoutAppAccount();

			Intent logoutMessage = new Intent("vn.elvefen.freepp.broadcast");
			logoutMessage.putExtra("extra_action", "vn.elvefen.gongyi_member.action.logout");
			sendBroadcast(logoutMessage);
		}
	}

	@Override
	public void onUploadMessageAttachmentProgressEvent(String aMsgID, int aProgress) {
		new StringBuilder().append("------[onUpload]").append(aMsgID).append("...").append(aProgress);

		// Upload progress uses the same action as download progress, so receivers can tell them
		// apart only by message id.
		Intent serviceMessage = new Intent("vn.elvefen.freepp.broadcast");
		serviceMessage.putExtra("extra_action", "vn.elvefen.gongyi_member.action.msg.progress");
		serviceMessage.putExtra("extra_msgid", aMsgID);
		serviceMessage.putExtra("extra_progress", aProgress);
		sendBroadcast(serviceMessage);

	}
}
