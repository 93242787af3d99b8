package com.quarovex.freeppmobile.jni;

import android.content.Context;

import com.quarovex.freeppsdk.util.Print;

/**
 * Provides functions for playing and recording of audio and video in FreePP applications, 
 * and for controlling audio and video devices.
 **/
public class FreePPJNI
{
	static {
		// Both libraries load when the class is first initialized; if either cannot be loaded,
		// initialization fails with UnsatisfiedLinkError and no native method here can be used.
		System.loadLibrary("VideoEngine");
		System.loadLibrary("MediaEngineJni");
	}

	//Used for threads inited, true means Native thread not inited
    private static boolean _doNativeThreadInited = true;
	/**
	 * Changes the calling thread's priority only on the first call; every later call returns 0
	 * without touching any thread. Returns -1 only when that first attempt threw.
	 */
	private static int setNativeThreadPriority() {		
		int result = 0;
		if (_doNativeThreadInited) {
			try {
				// Applies to whichever thread makes the first call, not to a chosen thread.
				android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_DEFAULT);				
			} catch (Exception e) {
				Print.i("freeppVE", "Set native thread priority failed: " + e.getMessage());
				result = -1;
			}			
			// Cleared even after a failure, so a failed priority change is never retried and later
			// calls still report 0.
			_doNativeThreadInited = false;			
		}
		return result;
	}
	
    /**
     * FreePP SDK initialize
     * @return
     */
    public native boolean initialize(StatusListener listener, Context context, int cpuType, int localPort, String cmcc);    
    
    /**
     * Set device info
     * @param deviceInfo
     * @param model
     * @param OSVer
     * @param appVer
     * @param netType
     */
    public native void setDeviceInfo(String deviceInfo, String model, String OSVer, String appVer, int netType);
    
    /**
     * Bind the application to a short number or E.164 number
     * @param user 
     * @param pwd
     * @return
     */
    public native String bindAppAccount(String user, int USER_TYPE, String pwd, String display_name);
    public native int logoutAppAccount();
    
    /** 设置昵称  */
    public native void setNickName(String nickName);

    
    /**
     * 查询指定账号／FreePPID在线状态
     **/
    public native byte[] getUserProfiles(String userlist);
    /**
     * 根据账号得到FreePPID
     **/
    public native String QueryFreePPIDByAccount(String user);
    /**
     * 根据FreePPID得到账号
     */
    public native String QueryAccountByFreeppID(String freeppid);
    
	/**
     * Outgoing video call, return callID
     * @param number
     * @param isVideo
     * @return
     */
    public native String makeCall(String number, int isVideo);
    
    /**
     * Hang up the call
     * @param callID
     * @return
     */
    public native int hangupCall(String callID);
   
    /**
     * Incoming video call
     * @param callID
     * @return 
     */
    public native int answerCall(String callID);
    
    /**
     * Mute the call
     * @param callID
     * @return 
     */
    public native int muteCall(String callID, int enable);
    
    /**
     * Enable camera or disable
     * @param on
     * @return 
     */
    public native int setCamera(int on);
    
    /**
     * Hold the call / unhold the call
     * @param callID
     * @return 
     */
    public native int holdCall(String callID, int hold);
    
    /**
     * Outgoing call
     * @param dest
     * @param callerID caller id
     * @return
     */
    public native String makeOutboundCall(String dest, String callerID);
    
    /**
	 * Set video display handlers.
	 */
	public native int setVideoDisplay(Object localDisplay, Object remoteDisplay);
   
    /**
     * Stop sending video
     * @param callID
     * @return 
     */
    public native int stopVideoSend(String callID);
    
    /**
	 * Starts sending video, audio is always sent.
	 */
    public native int startVideoSend(String callID);
	
	/**
	 * DTMF
	 * @param callID
	 * @param text
	 * @param useDtmf
	 * @param useInbandDtmf
	 */
	public native int sendDTMF(String callID, String text, int useDtmf, int useInbandDtmf);
	
	/*
	 * Get current call ID
	 */	
	public native String getAllCallIDList();
	
	/*
	 * Get specific stream information
	 */	
	public native String getCallInfo(int callID);
	
	/**
	 * Gets the caller status of a specific task ID.
	 * @param callID
	 */
	public native void getCallInfo(String callID, Object callInfo);
	
	/**
	 * Set ring back tone
	 * @param index
	 * @param path
	 */
	public native int setRingbackTone(int index, String path);
	
	/**
	 * Set engine parameter
	 * @param key
	 * @param value
	 */
	public native int setParameter(String key, String value);
	
	/**
	 * Get engine parameter
	 * @param key
	 */
	public native String getParameter(String key);
	
	//DET PTT
    /**
     * Enter PTT Channel 
     * @param channelID
     * @return
     */
    public native int enterPTTChannel(String channelID);

    /**
     * Leave PTT Channel 
     * @param channelID
     * @return
     */
    public native int leavePTTChannel(String channelID);

    /**
     * PushTalk 
     * @param channelID
     * @return
     */
    public native int pushTalk(String channelID);

    /**
     * ReleaseTalk 
     * @param channelID
     * @return
     */
    public native int releaseTalk(String channelID);

    /** ----------------------------------------------------------------------  MessageCenter */

    /**
     * Sending a message to one
     *
     * @param sAccount 目标用户账号
     * @param sContent 消息内容，无内容时值为空字符("")
     * @param subject 消息类型。603为短信消息，701为MMS
     * @param extend 扩展用户请求参数，为User-USK1~User-USK9
     * @param attachment 多媒体附件，目前无附件时值为("")
     * @return 消息ID
     */
    public native String sendMessage(String sAccount, String sContent, String subject, String extend, String attachment);
    
	/**
     * Sending a message to group
     *
     * @param gID 分组ID
     * @param sContent
     * @param subject
     * @param extend
     * @param attachment
     * @return 消息ID
     */
    public native String sendGroupMessage(String gID, String sContent, String subject, String extend, String attachment);
    
    /**
     * 拉取未领取消息列表
     */ 
    public native void checkNewMessage();

    /**
     * 客户端上层确认清除消息
     * @param messageID
     */
    public native void clearMessage(String messageID);

    /**
     * 客户端到达包告知服务器
     * 
     * @param messageID 消息ID号
     * @param to 发送方SIP
     * @param status 消息请求状态 1收到  2读取
     * @return 
     */
    public native int reportMessageStatus(String messageID, String to, int status);

    /**
     * 下载消息附件.
     * @param messageID
     * @param attachmentID
     * @param setFile 下载文件绝对路径
     * @return 
     */
    public native int downloadMessageAttachment(String messageID, int attachmentID, String setFile);
    
    /**
     * conference functions
     * @param confid (conference id)
     * @return
     */
    public native int listConference(String confid);
    /**
     * kick the people in the conference
     * @param confid (conference id) 
     * @param opcode
     * @param user
     * @return
     */
    public native int ctrlConference(String confid, int opcode, String user);
    /**
     * Bond a channel/track to user
     * @param confid
     * @param user
     * @return
     */
    public native int subConferenceVideo(String confid, String user);
    
    /**
     * Join a meeting
     * @param confid  (conference id)
     * @param type
     * @param confpwd
     * @param user
     * @param extend
     * @return callID
     */
    public native String joinConference(String confid, int type, String confpwd, String user, String extend);
    
    /**
     * Leave a meeting
     * @param confid (conference id)
     * @return
     */
    public native int hangupConference(String confid);
    
    /**
     * Global Error Code
     * @return 
     */
    public native int getLastErrorCode();
    
    /** ---------------------------------------------------------------------- MUCF  */
    
    /**
     * 创建讨论组，返回群组ID
     * @param sGroupName 群组名称 不能为空
     * @param sParticipant 群成员列表 号码间用分号分隔 不能为空
     * @return
     */
    public native String createGroupChat(String sGroupName, String sParticipant);

    /**
     * 查询讨论组本地信息
     * @param sKey 查询关键字，只允许使用群ID或群名称
     * @param callback
     * 无结果时，返回NULL
     * 返回JSON报文 
     *{
     *	GID:			群ID
     *	Subject:		群名称
     *	Owner:			群主
     *	Manager：		群管理员
     *	MemberList:	    成员列表
     *	Date:		    创建时间
     *}
     */
    public native String getGroupChatInfo(String sKey, Object callback);
    
    /**
     * 查询群组本地列表
     * @return 
     * 无结果时，返回NULL
     * 返回JSON报文 
     *[{
     *	GID:			群ID
     *	Subject:		群名称
     *	MemberList:	    成员列表,号码必须为号码集，非号码集需要事先先做转换
     *},*]
     */
    public native String getGroupChatInfoList();
    
    /**
     * 发起群组加入，需要SERVER审批的
     * 
     * @param sGroupID 群组ID
     * @param binvitefrom 0为加入 1为邀请加入
     *
     */
    public native int joinGroupChat(String sGroupID, String binvitefrom);
    
    /**
     * 退出群组
     * @param sGroupID 群组ID
     * @return
     */
    public native int leaveGroupChat(String sGroupID);

	public native void changeNetStatus();
    
	/**
	 * Receiver for engine events, handed to initialize. Every event carries its details in a
	 * single String, so each callback must parse its own payload.
	 */
	public interface StatusListener
    {       
        /**
         * Distinct codes 0 to 3 naming the kind of message object an event describes; the names
         * are used exactly as spelled.
         */
        public static final int MESSAGE_BOJECT_TYPE_MMS = 0, MESSAGE_BOJECT_TYPE_JOIN = 1, MESSAGE_BOJECT_TYPE_LEAVE = 2, MESSAGE_BOJECT_TYPE_STATUS = 3;
        
        /**
         * Same values as the status argument of reportMessageStatus: 1 means received and 2 means
         * read.
         */
        public static final int MESSAGE_STATUS_RECEIVED = 1, MESSAGE_STATUS_READED = 2;
        
        /**
         * Thumbnail and attachment transfers each report progress through a callback separate from
         * their completion callback, so a listener must handle both.
         */
        public void onDownloadThumbnailImageEvent(String info);
        public void onDownloadThumbnailImageProgressEvent(String info);
    	public void onDownloadMessageAttachmentEvent(String info);
        public void onDownloadMessageAttachmentProgressEvent(String info);
        /**
         * Upload has only a progress callback here; there is no separate upload completion
         * callback in this interface.
         */
        public void onUploadMessageAttachmentProgressEvent(String info);
        
    	/**
    	 * Outgoing and incoming messages are reported through separate callbacks.
    	 */
    	public void onSendMessageEvent(String info);
    	public void onReceiveMessageEvent(String info);
    	
    	/**
    	 * Changes to existing calls arrive here, while new incoming calls arrive through
    	 * onReceiveCallEvent.
    	 */
    	public void onCallStateEvent(String info);
    	public void onReceiveCallEvent(String info);
    	public void onRemoteVideoStateEvent(String info);
    	
    	/**
    	 * Engine-wide events and SDK log lines each have their own callback, apart from call,
    	 * message, PTT and conference events.
    	 */
    	public void onSystemEvent(String info);
    	public void onSDKLogEvent(String info);
    	
        public void onPTTStateEvent(String info);
        
    	public void onConferenceStateEvent(String info);
        
    }

}
