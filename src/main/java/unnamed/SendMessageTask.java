/*
 * Sends one chat message off the UI thread and then updates the screen. In the background it
 * builds a JSON profile of the sender with the text and MIME type, and passes it with any attached
 * file to the messaging SDK. It then builds a SyncRecord, copies images into the cache, gets a
 * time record from MessageHelper and stores the message. onPostExecute adds the time record and
 * the message, scrolls to the end, adjusts the remaining character limit, and may send the next
 * image.
 */
package unnamed;

import android.os.AsyncTask;

import com.quarovex.freeppsdk.FreeppSDK;
import com.quarovex.freeppsdk.MimeType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

import org.json.JSONException;
import org.json.JSONObject;

import vn.elvefen.gongyi_member.activity.ChatDoctorActivity2;

public final class SendMessageTask extends AsyncTask<String, Integer, SyncRecord[]> {

	final ChatDoctorActivity2 activity;

	private SendMessageTask(ChatDoctorActivity2 chatdoctoractivity2) {
		super();
		activity = chatdoctoractivity2;
	}

	/**
	 * The byte argument is ignored; this public constructor only delegates to the private one.
	 */
	public SendMessageTask(ChatDoctorActivity2 chatdoctoractivity2, byte b) {
		this(chatdoctoractivity2);
	}

	@Override
	protected final void onPostExecute(SyncRecord[] records) {
		ChatDoctorActivity2.setShouldStampTime(activity, true);
		// records[1] is the time record and may be null. When present it is added ahead of the
		// message itself.
		if (records[1] != null)
			ChatDoctorActivity2.getMessageList(activity).addItem(records[1]);
		activity.addMessage(records[0]);
		ChatDoctorActivity2.getMessageListView(activity).post(
				new ScrollToLastItemRunnable(this));
		// When call-from is not 0, each sent message lowers the limit by 10, so 30 becomes 20. The
		// new value is then shown, and while it stays above zero the next image is sent.
		if (ChatDoctorActivity2.getCallFrom(activity) != 0)
			ChatDoctorActivity2.setCharLimit(activity, ChatDoctorActivity2
					.getCharLimit(activity) - 10);
		ChatDoctorActivity2.refreshWordCount(activity, ChatDoctorActivity2
				.getCharLimit(activity));
		if (ChatDoctorActivity2.getCharLimit(activity) > 0)
			activity.sendNextImage();
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}
	
	private SyncRecord[] sendMessage2(String... param){
		// Exactly two parameters mean text plus a file path. Any other count means text only, and
		// null is passed to the SDK as the file.
		boolean isProfile = param.length == 2;
		String content = param[0];
		String file = isProfile ? param[1] : null;
		String type = MimeType.TEXT_PLAIN.toString();
		// Attachments take their MIME type from the file; text-only sends use plain text.
		type = isProfile ? FileMimeTypes.getMimeType(file)
				: MimeType.TEXT_PLAIN.toString();
		// The sender's formatted name, first and last names, the text, the type and the member id
		// travel with the message as its custom profile JSON.
		JSONObject pCustomProfile = new JSONObject();
		SyncRecord pRecord = null;
		try {
			String firstname = AppConfig.freeppSession.firstName;
			String lastname = AppConfig.freeppSession.lastName;
			pCustomProfile.putOpt("name", LocaleUtil
					.formatName(firstname, lastname));
			pCustomProfile.putOpt("first_name",
					firstname);
			pCustomProfile.putOpt("last_name",
					lastname);
			pCustomProfile.putOpt("msg", content);
			pCustomProfile.putOpt("type", type);
			pCustomProfile.putOpt("id",
					AppConfig.freeppSession.memberId);
		} catch (JSONException e) {
			// A JSON failure stops the send before anything reaches the SDK.
			return null;
		}

		// The returned id becomes the record key and, for images, the base of the cache file name.
		final String messageId = FreeppSDK.getInstance().sendMessage(
				ChatDoctorActivity2.getPeerId(activity), type,
				pCustomProfile.toString(), file, null);
		getClass().getSimpleName();
		pRecord = new SyncRecord();
		pRecord.ownerId = ChatDoctorActivity2.getCurrentUserId(activity);
		pRecord.key = messageId;
		pRecord.label = content;
		pRecord.destId = ChatDoctorActivity2.getPeerId(activity);
		pRecord.sourceId = ChatConstants.defaultContent;
		pRecord.time = System.currentTimeMillis();
		pRecord.state = 1;

		if (isProfile) {
			pRecord.extra = file;
		}

		pRecord.kind = type;

		// An existing image is copied into the image cache as <messageId>.<subtype>, e.g.
		// image/png with id abc gives abc.png. When the copy succeeds, extra then points at that path.
		if (type.startsWith("image")) {
			File srcImageFile = new File(file);
			if (srcImageFile.exists()) {

				// keep a local copy of the picture named after the message id
				String localPath = CacheDirUtil.getImageDir(activity);
				ChatDoctorActivity2.getTag();
				// The extension is the part after the slash, so image/jpeg gives jpeg. A type that
				// does not split into exactly two parts gives an empty extension, and the name
				// ends in a bare dot.
				String[] types = pRecord.kind.split("/");
				String ext = types.length == 2 ? types[1] : "";
				localPath += (messageId + "." + ext);

				FileInputStream inputStream = null;
				FileOutputStream outputStream = null;
				// copied turns true only after transferTo returns. If an exception is thrown,
				// extra keeps the original file path.
				boolean copied = false;
				try {
					inputStream = new FileInputStream(srcImageFile);
					outputStream = new FileOutputStream(localPath);
					FileChannel inputChannel = inputStream.getChannel();
					FileChannel outputChannel = outputStream.getChannel();
					inputChannel.transferTo(0, inputChannel.size(),
							outputChannel);
					copied = true;
				} catch (FileNotFoundException e1) {
					e1.printStackTrace();
				} catch (IOException e1) {
					e1.printStackTrace();
				} finally {
					// Both streams are closed in finally whether or not the copy succeeded, and
					// their channels close with them.
					try {
						if (inputStream != null)
							inputStream.close();
						if (outputStream != null)
							outputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

				if (copied)
					pRecord.extra = localPath;
			}
		} else if (type.startsWith("audio")) {
			// For audio only the file name after the last separator is kept, so dir/rec/a1.amr
			// gives a1.amr.
			pRecord.extra = file.substring(file.lastIndexOf(File.separator) + 1);
		}

		MessageDao.getLastMessageTime(activity,
				ChatDoctorActivity2.getPeerId(activity),
				ChatDoctorActivity2.getCurrentUserId(activity), "TIME");
		// A time record is built for this peer and user at the message's time. A null result is
		// allowed both here and in onPostExecute.
		SyncRecord insertTimeRecord = MessageHelper.getNewRecord(
				activity,
				ChatDoctorActivity2.getPeerId(activity),
				ChatDoctorActivity2.getCurrentUserId(activity),
				pRecord.time);

		// When no oldest id is recorded yet (-1), the id of the new time record is stored as the
		// oldest.
		if (ChatDoctorActivity2.getOldestMessageId(activity) == -1 && insertTimeRecord != null) {
			ChatDoctorActivity2.setOldestMessageId(activity, insertTimeRecord.id);
		}

		// The message is stored only after the time record has been created.
		MessageDao.insertMessage(activity, pRecord);

		ChatDoctorActivity2.getTag();
		// Index 0 is always the message and index 1 the time record, the order onPostExecute reads
		// them in.
		SyncRecord[] records = { pRecord, insertTimeRecord };
		return records;

		
	}

	@Override
	protected SyncRecord[] doInBackground(String[] param) {
		// Runs on the AsyncTask worker thread; its result is handed to onPostExecute on the UI
		// thread.
		return sendMessage2(param);
	}

}
