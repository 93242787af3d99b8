/*
 * Exposes a native FreePPJNI engine (m_sdk) as the process-wide FreeppSDK. Public calls mostly
 * forward to native methods, and native callbacks arrive as JSON strings that are parsed into
 * typed values and handed to the EventListener stored by initialize. Call setup switches the
 * device audio mode before the native call and puts it back to normal when setup fails, when the
 * app hangs up, or when an end state arrives for a call or conference. initialize must run first,
 * because the audio methods and the connectivity receiver use the Context it stores; network
 * changes return through onStatusChange to the native layer.
 */
package com.quarovex.freeppstreamsdk.impl;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.view.View;

import com.quarovex.freeppmobile.device.adapter.AudioModeAdapterManager;
import com.quarovex.freeppmobile.device.adapter.DeviceAdaptation;
import com.quarovex.freeppmobile.device.adapter.LocalAudioCapabilityFactory;
import com.quarovex.freeppmobile.jni.FreePPJNI;
import com.quarovex.freeppmobile.jni.FreePPJNI.StatusListener;
import com.quarovex.freeppmobile.jni.ViERenderer;
import com.quarovex.freeppsdk.EventListener;
import com.quarovex.freeppsdk.FreePPCallInfo;
import com.quarovex.freeppsdk.FreeppSDK;
import com.quarovex.freeppsdk.Group;
import com.quarovex.freeppsdk.GroupMessage;
import com.quarovex.freeppsdk.JoinGroupMessage;
import com.quarovex.freeppsdk.LeaveGroupMessage;
import com.quarovex.freeppsdk.MessageOfRead;
import com.quarovex.freeppsdk.MessageOfReciver;
import com.quarovex.freeppsdk.MimeType;
import com.quarovex.freeppsdk.OneToOneMessage;
import com.quarovex.freeppsdk.receiver.NetworkReceiver;
import com.quarovex.freeppsdk.receiver.NetworkReceiver.NetWorkListener;
import com.quarovex.freeppsdk.util.Print;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FreeppStreamSDKImpl extends FreeppSDKImpl implements StatusListener, NetWorkListener {
	private static final String TAG = FreeppStreamSDKImpl.class.getSimpleName();

	/**
	 * Created when the class loads and returned by both getInstance methods; the constructor is
	 * protected, so only subclasses can create more instances.
	 */
	private static final FreeppStreamSDKImpl SINGLE = new FreeppStreamSDKImpl();

	/**
	 * Static receiver shared by the process; registerRecevier registers it with this object as its
	 * listener.
	 */
	private static final NetworkReceiver m_network = new NetworkReceiver();

	private String m_subFreeppId = "";

	/**
	 * Read only through getCallType; no method in this class assigns it.
	 */
	protected int m_callType;

	protected FreeppStreamSDKImpl() {
		// The native engine is created with the singleton, so m_sdk exists before initialize, but
		// m_context does not.
		m_sdk = new FreePPJNI();
	}

	// configured audio modes 2 and 3 map onto the matching AudioManager modes
	private int getAudiomodeByConfigMode(int audioMode) {

		// Values other than 2 and 3 pass through unchanged and are used as AudioManager modes
		// directly, e.g. 0 stays 0, which is MODE_NORMAL.
		switch (audioMode) {
		case 2:
			audioMode = AudioManager.MODE_IN_CALL;
			break;
		case 3:
			audioMode = AudioManager.MODE_IN_COMMUNICATION;
			break;

		default:
			break;
		}

		return audioMode;
	}

	public static FreeppSDK getInstance() {
		return SINGLE;
	}

	/**
	 * Returns the concrete type for callers that need members outside the FreeppSDK interface,
	 * such as getCallType or setAudioMode.
	 */
	public static FreeppStreamSDKImpl getInstanceInternalUse() {
		return SINGLE;
	}

	private void registerRecevier() {
		m_freeppSdkNetWorkListener = this;
		m_network.registListener(m_freeppSdkNetWorkListener);
		IntentFilter filter = new IntentFilter(
				ConnectivityManager.CONNECTIVITY_ACTION);
		// Registering on the application context keeps the receiver from being tied to an Activity
		// that may have been passed to initialize.
		Context appContext = m_context.getApplicationContext();
		// Unregistering first stops repeated initialize calls from registering the same receiver
		// twice; the IllegalArgumentException thrown on the first call is expected.
		try {
			appContext.unregisterReceiver(m_network);
		} catch (IllegalArgumentException e) {
			// not registered yet
		}
		appContext.registerReceiver(m_network, filter);
	}

	/**
	 * answer a call
	 **/
	@Override
	public int answerCall(String callID) {		
		// The audio mode is switched before the native answer; any nonzero result counts as
		// failure and restores normal mode and speaker off.
		setAudioMode(true);
		int res =  m_sdk.answerCall(callID);
		if (res != 0) {
			setAudioMode(false);
		}
		return res;
	}

	@Override
	public int ctrlConference(String conferenceID, int type,
			String freeppID) {
		return m_sdk.ctrlConference(conferenceID, type, freeppID);
	}

	@Override
	public FreePPCallInfo getCallInfo(String callID) {
		// A fresh object is filled in place by the native call and returned to the caller.
		FreePPCallInfo callInfo = new FreePPCallInfo();
		m_sdk.getCallInfo(callID, callInfo);
		return callInfo;
	}
	
	public int getCallType(){
		return m_callType;
	}

	@Override
	public List<Group> getGroupChatInfoList() {
		List<Group> groupList = new ArrayList<Group>();
		// A null reply yields null and an empty string yields an empty list. Otherwise the text
		// must be {"groups":[...]}, where each entry has a string createtime plus mmsgroupid,
		// groupname, owner and an attendee array.
		String jsongroups = m_sdk.getGroupChatInfoList();
		if (null == jsongroups) {
			groupList = null;
		} else {
			if (jsongroups.length() == 0) {

			} else {

				// A JSONException stops the loop and returns the groups parsed so far.
				// NumberFormatException from parseLong is not caught here and propagates to the
				// caller.
				try {

					JSONObject jsons = new JSONObject(jsongroups);
					JSONArray jsonsarray = jsons.getJSONArray("groups");
					for (int j = 0; j < jsonsarray.length(); j++) {

						Group group = new Group();
						JSONObject grup = jsonsarray.getJSONObject(j);
						group.setCreateTime(Long.parseLong((String) grup
								.get("createtime")));
						group.setGroupId((String) grup.get("mmsgroupid"));

						String gName = (String) grup.get("groupname");
						if (!TextUtils.isEmpty(gName)) {
							try {
								// Names are URL-decoded as UTF-8, e.g. "My%20Group" and "My+Group"
								// both become "My Group"; if decoding throws, the raw name is
								// kept.
								gName = URLDecoder.decode(gName, "UTF-8");

							} catch (UnsupportedEncodingException e1) {
								e1.printStackTrace();
							}
						}
						group.setGroupName(gName);
						group.setOwner((String) grup.get("owner"));
						JSONArray members = grup
								.getJSONArray("attendee");

						// The JSON text of the array, e.g. ["111","222"], loses its brackets and
						// quotes and becomes 111,222 before it goes to parseNumbers.
						String membersArray = members.toString();

						group.setMemberList(parseNumbers(membersArray
								.substring(1, membersArray.length() - 1)
								.replace("\"", "")));
						groupList.add(group);
					}
				} catch (JSONException e) {
					e.printStackTrace();

				}
			}

			// Also reached for an empty reply, which logs a size of 0.
			Print.i(TAG, "groupList = " + groupList.size());

		}
		return groupList;
	}

	@Override
	public View getVideoLocalDisplay() {
		// The view comes from the static ViERenderer rather than from the engine instance.
		return ViERenderer.GetLocalView();
	}

	@Override
	public View getVideoRemoteDisplay() {
		return ViERenderer.GetRemoteView();
	}

	/**
	 * hang up call
	 **/
	@Override
	public int hangupCall(String callID) {
		m_context.getSystemService(Context.AUDIO_SERVICE);
		// Audio is reset before the native hangup and whatever the native result is.
		setAudioMode(false);
		return m_sdk.hangupCall(callID);
	}

	@Override
	public int hangupConference(String conferenceID) {
		m_context.getSystemService(Context.AUDIO_SERVICE);
		// The same audio reset as for hangupCall, done before the conference is torn down.
		setAudioMode(false);
		return m_sdk.hangupConference(conferenceID);
	}

	/**
	 * hold/unhold call
	 **/
	@Override
	public int holdCall(String callID, int holdOptions) {
		return m_sdk.holdCall(callID, holdOptions);
	}

	/**
	 * initialize the SDK service
	 **/
	@Override
	public synchronized boolean initialize(Context context, String appKey,
			EventListener listener) {

		// Stored first, because setAudioMode and every callback handler read these fields.
		this.m_context = context;
		this.m_freeppSdkEventListener = listener;
		// The device adaptation supplies the audio capability and selection values handed to
		// native initialize.
		DeviceAdaptation dev = LocalAudioCapabilityFactory.create().get();
		int capability = dev.getCapability();
		int audioSelect = dev.getAudioSelect();
		boolean res = m_sdk.initialize(this, context, capability, audioSelect,
				appKey);
		// The receiver is registered even when native initialize returns false.
		registerRecevier();
		String manu = android.os.Build.MANUFACTURER;
		String model = android.os.Build.MODEL;
		String os = android.os.Build.VERSION.RELEASE;
		int sdk = android.os.Build.VERSION.SDK_INT;
		// Build fields are read at runtime and sent with the platform name "android".
		m_sdk.setDeviceInfo("android", manu, model, os, sdk);
		
		return res;
	}

	/**
	 * join conference
	 **/
	@Override
	public String joinConference(String[] members, int mediaType,
			String confID, String[] invitee, String conferenceType) {
		String res = null;

		JSONArray memberJson = new JSONArray();
		JSONArray inviteeJson = new JSONArray();
		// members and invitee must both be non-null because both arrays are iterated; members are
		// sent as a JSON array, e.g. {"a","b"} becomes ["a","b"].
		for (String m_member : members) {
			memberJson.put(m_member);
		}

		for (String m_invitee : invitee) {
			inviteeJson.put(m_invitee);
		}

		setAudioMode(true);
		String confId = m_sdk.joinConference(memberJson.toString(),
				mediaType, confID, null, null);

		// A null or empty conference ID counts as failure: normal audio mode is restored and the
		// caller gets null.
		if (confId == null || confId.length() <= 0) {
			setAudioMode(false);
			res = null;
		} else {
			res = confId;
		}

		return res;
	}

	/**
	 * list the conference participants
	 **/
	@Override
	public int listConference(String confID) {
		return m_sdk.listConference(confID);
	}

	/**
	 * make a call
	 **/
	@Override
	public String makeCall(String dstID, int mediaType) {
		Print.i(TAG, "makeCall dstID = " + dstID + ", callType = " + mediaType);
		
		setAudioMode(true);
			
		String callId = m_sdk.makeCall(dstID, mediaType);
		// As with joinConference, an empty native ID is turned into null, so callers only need to
		// check for null.
		if (callId == null || callId.length() <= 0) {
			setAudioMode(false);
			callId = null;
		}
		return callId;
	}

	/**
	 * make an outbound call
	 **/
	@Override
	public String makeOutboundCall(String callee, String poolNum) {
		setAudioMode(true);
		String callId = m_sdk.makeOutboundCall(callee, poolNum);
		// The same failure handling as makeCall: normal audio is restored and an empty ID becomes
		// null.
		if (callId == null || callId.length() <= 0) {
			setAudioMode(false);
			callId = null;
		}

		return callId;
	}

	/**
	 * Mute/Unmute call
	 **/
	@Override
	public int muteCall(String callID, int mute) {
		return m_sdk.muteCall(callID, mute);
	}

	@Override
	public void onCallStateEvent(String event) {
		try {
			JSONObject callEvent = new JSONObject(event);
			// Missing keys become "" or 0 through optString and optInt, so the listener is always
			// called unless the text is not valid JSON.
			String callID = callEvent.optString("callID");
			int state = callEvent.optInt("state");
			int reason = callEvent.optInt("reason");
			// State 4 is treated as the end of the call: audio is reset and the native reason is
			// remapped, where 8, 12 and 13 become 10, 9 becomes 0, 11 becomes 9 and others pass
			// unchanged. For example, reason 12 reaches the listener as 10.
			if (state == 4) {
				m_context.getSystemService(Context.AUDIO_SERVICE);
				setAudioMode(false);

				// map native end reasons onto listener reasons
				switch (reason) {
				case 8:
				case 12:
				case 13:
					reason = 10;
					break;
				case 9:
					reason = 0;
					break;
				case 11:
					reason = 9;
					break;
				default:
					break;
				}

			}
			// Non-end states are forwarded with the reason untouched; malformed JSON is only
			// printed, and the listener is not called.
			m_freeppSdkEventListener.onCallStateEvent(callID, state, reason);
		} catch (JSONException e) {
			e.printStackTrace();

		}

	}

	@Override
	public void onConferenceStateEvent(String event) {
		try {
			JSONObject conferenceEvent = new JSONObject(event);
			String conferenceID = conferenceEvent.optString("conferenceId");
			String callId = conferenceEvent.optString("callId");

			String memberId = conferenceEvent.optString("callerId"); // 发生变化的callerId，join/leave
			int state = conferenceEvent.optInt("state");

			int reason = conferenceEvent.optInt("reason");
			// For conferences the end state is 3, and it gets the same audio reset and reason
			// remapping as a call end.
			if (state == 3) {
				m_context.getSystemService(Context.AUDIO_SERVICE);
				setAudioMode(false);
				
				switch (reason) {
					case 8:
					case 12:
					case 13:
					reason = 10;
					break;
					case 9:
					reason = 0;
					break;
					case 11:
					reason = 9;
					break;
				default:
					break;
			}
			}
			m_freeppSdkEventListener.onConferenceStateEvent(conferenceID,
					callId, memberId, state, reason);
		} catch (JSONException e) {
			e.printStackTrace();

		}
	}

	/** download the message attachment **/
	@Override
	public void onDownloadMessageAttachmentEvent(String event) {
		try {
			JSONObject MessageEvent = new JSONObject(event);
			String messageID = MessageEvent.optString("messageID");
			// The native "result" field is passed on as the listener's status.
			int status = MessageEvent.optInt("result");
			m_freeppSdkEventListener.onDownloadMessageAttachmentEvent(
					messageID, status);
		} catch (JSONException e) {
			e.printStackTrace();

		}

	}

	/** get attachment download progress **/
	@Override
	public void onDownloadMessageAttachmentProgressEvent(String event) {
		try {
			JSONObject MessageEvent = new JSONObject(event);
			String messageID = MessageEvent.optString("messageID");
			int progress = MessageEvent.optInt("progress");
			m_freeppSdkEventListener
					.onDownloadMessageAttachmentProgressEvent(messageID,
							progress);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Thumbnail, PTT and SDK log events are accepted and dropped; the listener never hears of
	 * them.
	 */
	@Override
	public void onDownloadThumbnailImageEvent(String event) {

	}

	@Override
	public void onDownloadThumbnailImageProgressEvent(String event) {

	}

	@Override
	public void onPTTStateEvent(String event) {

	}

	@Override
	public void onReceiveCallEvent(String event) {
		try {
			JSONObject callEvent = new JSONObject(event);
			// Keys here use the "callId" spelling; absent fields become "" or 0.
			String callID = callEvent.optString("callId");

			String callerID = callEvent.optString("callerId");
			String callerName = callEvent.optString("callerName");
			
			int media = callEvent.optInt("media");
			int callType = callEvent.optInt("callType");
			
			m_freeppSdkEventListener.onReceiveCallEvent(callID, callerID, callerName,
					media, callType);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * receive a message
	 **/
	@Override
	public void onReceiveMessageEvent(String event) {
		try {
			JSONObject messageEvent = new JSONObject(event);
			// Dispatches on "type": 0 is message content, 1 is a group join, 2 is a group leave
			// and 3 is a delivery or read report. Other types are ignored, and the first argument
			// given to the listener equals the type.
			int messageType = messageEvent.optInt("type");
			switch (messageType) {
			case 0:// private message
				String mimetype = messageEvent.optString("mimeType");
				String from = messageEvent.optString("srcFreeppID");
				messageEvent.optString("dstFreePPID");
				String text = messageEvent.optString("textContent");
				String id = messageEvent.optString("messageID");
				String attachment = messageEvent.optString("filePath");
				int ts = messageEvent.optInt("createTime");
				int sessionType = messageEvent.optInt("sessionType");
				String mediainfo = messageEvent.optString("mediainfo");

				// group member changes information!
				String mmsgroupid = messageEvent.optString("groupID");
				messageEvent.optString("groupName");
				messageEvent.optString("ownerFreePPID");
				messageEvent.optString("arrayMemberFreePPID");

				String oneLineMessageUuid = messageEvent.optString("momentid");
				if (oneLineMessageUuid == null) {
					oneLineMessageUuid = "";
				}

				String holdmsgid = messageEvent.optString("holdmsgid");
				if (holdmsgid == null) {
					holdmsgid = "";
				}

				if (messageEvent.optString("grpCreateTime") != null) {
					messageEvent.optInt("grpCreateTime");
				}

				// sessionType 0 builds a one-to-one message and 1 builds a group message that
				// carries groupID and momentid; any other session type produces no callback.
				if (sessionType == 0) {
					OneToOneMessage oneToOneMessage = new OneToOneMessage(
							MimeType.buildMimeType(mimetype), from, id, text, ts,
							attachment, mediainfo, holdmsgid);

					m_freeppSdkEventListener.onReceiveMessageEvent(
							0,
							oneToOneMessage);
				} else if (sessionType == 1) {
					GroupMessage group_msg = new GroupMessage(mmsgroupid, oneLineMessageUuid,
							MimeType.buildMimeType(mimetype), from, id,
							text, ts, attachment, mediainfo, holdmsgid);

					m_freeppSdkEventListener.onReceiveMessageEvent(
							0, group_msg);
				}
				break;
			case 1:
				String conversationID = messageEvent.optString("groupID");
				String groupName1 = messageEvent.optString("groupName");
				String ownerFreePPID = messageEvent
						.optString("invitorFreePPID");
				String invitedMemberList = messageEvent
						.optString("arrayJoinFreePPID");
				Set<String> inviteMember = new HashSet<String>();

				// The comma-separated list becomes a set, e.g. "a,b,a" gives {a,b}; an empty
				// string gives a set holding "", because split returns one empty element.
				String[] str = invitedMemberList.split(",");
				for (String item : str) {
					Print.i(TAG, item);
					if (str.length > 0) {
						inviteMember.add(item);
					}
				}

				String grpCreateTime = messageEvent.optString("createTime");
				// A missing or non-numeric createTime throws NumberFormatException, which the
				// JSONException handler does not catch.
				int createTime = Integer.parseInt(grpCreateTime);

				JoinGroupMessage joinGroupMessage = new JoinGroupMessage(conversationID, groupName1, ownerFreePPID,
						inviteMember, createTime);

				m_freeppSdkEventListener.onReceiveMessageEvent(
						1, joinGroupMessage);
				break;

			case 2:
				String mmsGroupId = messageEvent.optString("groupID");
				String leaveFreePPID = messageEvent
						.optString("arrayLeaveFreePPID");
				Set<String> leaveFreePPIDList = new HashSet<String>();
				// The whole arrayLeaveFreePPID string becomes a single set element.
				leaveFreePPIDList.add(leaveFreePPID);
				int leaveType = messageEvent.optInt("leaveReason");
				int grpCreateTime1 = messageEvent.optInt("createTime");

				LeaveGroupMessage leaveGroupMessage = new LeaveGroupMessage(mmsGroupId, leaveFreePPIDList,
						leaveType, grpCreateTime1);
				m_freeppSdkEventListener.onReceiveMessageEvent(
						2, leaveGroupMessage);
				break;
			case 3:// delivery or read report
				int status = messageEvent.optInt("messageStatus");

				String messageid = messageEvent.optString("messageID");
				int sTime = messageEvent.optInt("createTime");
				// Status 1 builds a MessageOfReciver and status 2 a MessageOfRead, both sent with
				// type 3; other statuses send nothing.
				if(1 == status) {
					MessageOfReciver reciver = new MessageOfReciver(sTime);
					reciver.setMessageId(messageid);
					m_freeppSdkEventListener.onReceiveMessageEvent(3, reciver);
				}else if(2 == status) {
					MessageOfRead readed = new MessageOfRead(sTime);
					readed.setMessageId(messageid);
					m_freeppSdkEventListener.onReceiveMessageEvent(3, readed);
				}
				break;
			default:
				break;
			}
		} catch (JSONException e) {
			e.printStackTrace();

		}
	}

	@Override
	public void onRemoteVideoStateEvent(String event) {
		try {
			JSONObject eventInfo = new JSONObject(event);
			String callID = eventInfo.optString("callId");
			int state = eventInfo.optInt("state");
			m_freeppSdkEventListener.onRemoteVideoStateEvent(callID,
					state);

		} catch (JSONException e) {
			e.printStackTrace();

		}

	}

	@Override
	public void onSDKLogEvent(String event) {

	}

	@Override
	/** this method used to notify to UI send a message event for get state to send**/
	public void onSendMessageEvent(String event) {
		try {
			JSONObject MessageEvent = new JSONObject(event);
			String messageID = MessageEvent.optString("messageID");
			// The native "result" field is passed on as the send status.
			int statue = MessageEvent.optInt("result");
			m_freeppSdkEventListener.onSendMessageEvent(messageID, statue);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onStatusChange() {
		// Called by the NetworkReceiver on connectivity changes so that the native layer re-checks
		// the network.
		m_sdk.changeNetStatus();
	}

	/**
	 * for system event; eventType 1 logs out the app account
	 **/
	@Override
	public void onSystemEvent(String event) {
		try {
			JSONObject systemEvent = new JSONObject(event);
			int eventType = systemEvent.optInt("eventType");
			// The native logout runs before the listener is told about event type 1; every event
			// type is still forwarded.
			if(1 == eventType) {
				m_sdk.logoutAppAccount();
			}
			m_freeppSdkEventListener.onSystemEvent(eventType);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * upload the message attachment
	 **/

	@Override
	public void onUploadMessageAttachmentProgressEvent(String event) {
		try {
			JSONObject MessageEvent = new JSONObject(event);
			String messageID = MessageEvent.optString("messageID");
			int progress = MessageEvent.optInt("progress");
			m_freeppSdkEventListener
					.onUploadMessageAttachmentProgressEvent(messageID,
							progress);
		} catch (JSONException e) {
			e.printStackTrace();

		}
	}

	@Override
	public int sendDTMF(String callId, String str, int option, int interval) {
		return m_sdk.sendDTMF(callId, str, option, interval);
	}

	/**
	 * Requires initialize to have set m_context. On call start, the adapter's mode is the default,
	 * overridden by the native "key.audio.mode" value when that is a non-empty integer; an
	 * unparseable value is logged and the default kept. The result is mapped, e.g. "3" becomes
	 * MODE_IN_COMMUNICATION.
	 */
	protected void setAudioMode(boolean isCall) {
		AudioManager audioManager = (AudioManager) m_context
				.getSystemService(Context.AUDIO_SERVICE);
		int strPerMode ;
		if (isCall) {
			strPerMode = AudioModeAdapterManager.getInstance()
					.getAudioMode();
			String modeStr = m_sdk
					.getParameter("key.audio.mode");
			if (!TextUtils.isEmpty(modeStr)) {
				try {
					strPerMode = Integer.parseInt(modeStr);
				} catch (NumberFormatException e) {
					Print.w(TAG, "setAudioMode", e);
				}
			}

			int mode = getAudiomodeByConfigMode( strPerMode);

			Print.d(TAG, "========call Start==SetAudioMode============ mode = "
					+ mode);
			// Skipping a redundant setMode leaves the current mode untouched when it already
			// matches.
			if (mode == audioManager.getMode()) {
				Print.w(TAG, "current mode is " + mode + ", so not set.");
				return;
			}
			Print.d(TAG, "Start setMode.");
			audioManager.setMode(mode);
			Print.d(TAG, "End setMode.");
		} else {
			Print.d(TAG, "===========callEnd========");
			audioManager.setMode(AudioManager.MODE_NORMAL);
			// The speaker is turned off so the next call does not start on speaker after
			// setAudioOutput(1).
			audioManager.setSpeakerphoneOn(false);

		}

	}

	@Override
	/** SetAudioOutput output to speaker or microphone**/
	public int setAudioOutput(int outputType) {
		Print.i(TAG, "setAudioOutput device = " + outputType);
		int err = 0;
		// Only 0 (speaker off) and 1 (speaker on) are accepted; any other value returns -11
		// without touching audio.
		if (outputType != 1
				&& outputType != 0) {
			err = -11;
			Print.w(TAG, "setAudioOutput paramert error device = "
					+ outputType);
		} else {

			AudioManager audioManager = (AudioManager) m_context
					.getSystemService(Context.AUDIO_SERVICE);

			if (1 == outputType) {
				audioManager.setSpeakerphoneOn(true);
			} else if (0 == outputType) {
				audioManager.setSpeakerphoneOn(false);
			}
		}
		return err;
	}

	@Override
	public int setCamera(int deviceID) {
		return m_sdk.setCamera(deviceID);
	}

	@Override
	public int setVideoDisplay(View capture, View renderer) {
		// Both views go to the native engine, which returns its own status code.
		return m_sdk.setVideoDisplay(capture, renderer);
	}

	/* start video send */
	@Override
	public int startVideoSend(String callID) {
		return m_sdk.startVideoSend(callID);
	}

	@Override
	public int stopVideoSend(String callID) {
		return m_sdk.stopVideoSend(callID);
	}

	@Override
	public int subConferenceVideo(String callID, String freepID) {
		return m_sdk.subConferenceVideo(callID, freepID);
	}

	

}
