/*
 * Resends a stored message through the messaging SDK. The attachment path is rebuilt from the
 * record's kind and extra fields, and the MIME type is taken from that file or set to plain text.
 * A JSON payload is built from the shared member session and the message's label and kind. A
 * non-null send result becomes the record's key with state 1, the matching row in the activity's
 * message list is replaced and the local database row is updated; a null result changes nothing.
 */
package unnamed;

import com.quarovex.freeppsdk.FreeppSDK;
import com.quarovex.freeppsdk.MimeType;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import vn.elvefen.gongyi_member.activity.ChatDoctorActivity2;

/**
 * Runnable class for sending failed message again.
 */
public final class ResendMessageRunnable implements Runnable {
	// ========================================================================
	// Instance/Static Members
	// ========================================================================
	private final ChatDoctorActivity2 activity;
	/**
	 * The record being resent; its key and state are changed in place when the send succeeds.
	 */
	private final SyncRecord message;
	
	// ========================================================================
	// Constructors
	// ========================================================================
	public ResendMessageRunnable(final ChatDoctorActivity2 owner, 
			final SyncRecord extra) {
		activity = owner;
		message = extra;
	}
	
	// ========================================================================
	// Interface Implementation
	// ========================================================================
	@Override
	public final void run() {
		// Resend data
		String filePath = null;
		boolean hasAttachment = false;
		// Image kinds read from a thumbs folder under the external cache, created if missing, so
		// extra "a.jpg" gives the cache path plus /thumbs/a.jpg. Audio kinds read from the voice
		// cache directory, and any other kind is sent as text with no file.
		if (message.kind.startsWith("image/")) {
			StringBuilder builder = new StringBuilder();
			String cacheDir = activity.getExternalCacheDir().getPath() + File.separator
					+ "thumbs" + File.separator;
			File imgCacheDir = new File(cacheDir);
			if (!imgCacheDir.exists()) {
				imgCacheDir.mkdirs();
			}
			filePath = builder.append(cacheDir).append(message.extra).toString();
			hasAttachment = true;
		} else if (message.kind.startsWith("audio/")) {
			filePath = CacheDirUtil.getVoiceDir(activity) + message.extra;
			hasAttachment = true;
		}
		
		String mimeType = null;
		if (hasAttachment) {
			mimeType = FileMimeTypes.getMimeType(filePath);
		} else {
			mimeType = MimeType.TEXT_PLAIN.toString();
		}
		
		// Prepare content
		JSONObject jObj = new JSONObject();
		// putOpt skips a null value, so a missing first or last name leaves that key out of the
		// payload instead of failing.
		try {
			String fn = AppConfig.freeppSession.firstName;
			String ln = AppConfig.freeppSession.lastName;
			String name = LocaleUtil.formatName(fn, ln);
			jObj.putOpt("name", name);
			jObj.putOpt("first_name", fn);
			jObj.putOpt("last_name", ln);
			jObj.putOpt("msg", message.label);
			jObj.putOpt("type", message.kind);
			jObj.putOpt("id", AppConfig.freeppSession.memberId);
		} catch (JSONException e) {
			jObj = null;
		}
		
		// Send to server
		ChatDoctorActivity2.getTag();
		new StringBuilder("------ [Resend], mDestFreePPId: ").append(ChatDoctorActivity2.getPeerId(activity))
				.append(", mType: ").append(message.kind).append(", attachment").append(filePath);
		ChatDoctorActivity2.getTag();
		new StringBuilder("------ [Resend] > jObj").append(jObj.toString());
		String result = FreeppSDK.getInstance().sendMessage(ChatDoctorActivity2.getPeerId(activity), mimeType,
				jObj.toString(), filePath, null);
		ChatDoctorActivity2.getTag();
		
		// The key is replaced before the list search, so the row matched is the one whose id
		// equals the new key, compared trimmed and ignoring case. Only the first match is
		// replaced.
		if (result != null) {
			// Update the message successfully sent.
			message.key = result;
			message.state = 1;
			for (int i = 0; i < ChatDoctorActivity2.getMessageList(activity).size(); ++i) {
				if (ChatDoctorActivity2.getMessageList(activity).getItem(i).getId().trim()
						.equalsIgnoreCase(message.key.trim())) {
					ChatDoctorActivity2.getMessageList(activity).replaceItem(i, message);
					break;
				}
			}
			
			// Update the message record in local db
			MessageDao.updateMessage(activity, message);
		}
	}
}
