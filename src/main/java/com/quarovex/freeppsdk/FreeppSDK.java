/*
 * Abstract facade for the SDK. getInstance hands back an implementation, and initialize binds it
 * to a Context, a session string and an EventListener. The remaining methods cover account
 * binding, messages and attachments, audio and video calls, conferences, group chats, user lookups
 * and String parameters. Most operations return an int status or a String result directly, and
 * getLastErrorCode exposes an int code separately. initialize is the only method here that takes
 * the listener.
 */
package com.quarovex.freeppsdk;

import android.content.Context;
import android.view.View;

import com.quarovex.freeppstreamsdk.impl.FreeppStreamSDKImpl;

import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class FreeppSDK {

	/**
	 * Static factory that delegates to FreeppStreamSDKImpl.getInstance(), so callers depend only
	 * on this abstract type.
	 */
	public static FreeppSDK getInstance() {
		return FreeppStreamSDKImpl.getInstance();
	}

	// setup

	public abstract boolean initialize(Context context, String session,
			EventListener listener);

	// basic

	public abstract int getLastErrorCode();

	public abstract String bindAppAccount(String account, boolean bReRegister,
			String cert_key, String description);

	public abstract int logoutAppAccount();

	public abstract void checkNewMessage();

	public abstract String sendMessage(String toFreepp, String avatar,
			String subject, String text, String attchs);

	public abstract String sendGroupMessage(String toGroupId, String fromFreepp,
			String avatar, String subject, String text);

	public abstract int listConference(String confID);

	public abstract int ctrlConference(String conferenceId, int action,
			String uri);

	// message

	public abstract void clearMessage(String[] freepps);

	public abstract int reportMessageStatus(String userId, String messageId,
			int status);

	// call

	public abstract String makeCall(String callee, int mediaType);

	public abstract String makeOutboundCall(String trunkId, String number);

	public abstract int answerCall(String callId);

	public abstract int muteCall(String callId, int mute);

	public abstract int hangupCall(String callId);

	public abstract FreePPCallInfo getCallInfo(String freepp);

	public abstract int sendDTMF(String callId, String subject, int mode,
			int source);

	/**
	 * getVideoLocalDisplay and getVideoRemoteDisplay return Android Views, and setVideoDisplay
	 * below takes the same two roles, local first and remote second.
	 */
	public abstract View getVideoLocalDisplay();

	public abstract View getVideoRemoteDisplay();

	public abstract int startVideoSend(String callId);

	public abstract int setVideoDisplay(View local, View remote);

	public abstract int subConferenceVideo(String callId, String sub_callId);

	public abstract int holdCall(String callId, int mode);

	public abstract int stopVideoSend(String callId);

	public abstract int hangupConference(String callId);

	

	public abstract int setAudioOutput(int mode);

	public abstract int setCamera(int index);

	public abstract String joinConference(String number[], int medias,
			String confTitle, String[] confSubject, String confText);

	// lookup
	public abstract UserProfile GetUserProfile(String freepp);

	/**
	 * Takes a Set, so each freepp id appears at most once per request, and returns a List whose
	 * order this declaration leaves open.
	 */
	public abstract List<UserProfile> GetUserProfiles(Set<String> freepps);

	/**
	 * Keys are plain Strings, and the constants in ParametersNames can be passed here and to
	 * getParameter.
	 */
	public abstract int setParameter(String key, String value);

	public abstract String getParameter(String key);

	public abstract Map<String, String> queryFreePPIDByAppAccount(
			String[] AppAccounts);

	public abstract Map<String, String> queryAppAccountByFreePPID(
			String[] freepps);

	public abstract List<Group> getGroupChatInfoList();

	public abstract Group getGroupChatInfo(String groupUri);

	public abstract String createGroupChat(String subject, String[] freepps);

	public abstract int joinGroupChat(String groupUri, String[] freepps);

	public abstract int leaveGroupChat(String groupUri);

	

	public abstract int downloadMessageAttachment(String messageID, int offset,
			String saveas);
	
	public abstract void setNickName(String nickName);
}
