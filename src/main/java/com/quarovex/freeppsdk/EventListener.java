/*
 * Declares the callbacks a client passes to FreeppSDK.initialize for call, message, attachment,
 * conference and PTT channel events. Each callback returns void and reports identifiers as Strings
 * and results, states or progress as ints.
 */
package com.quarovex.freeppsdk;

public interface EventListener {
	
	void onCallStateEvent(String callId,int callstate,int mediatype);
	
	void onSystemEvent(int eventType) ;
	
	void onSendMessageEvent(String messageId, int result);
	
	void onDownloadMessageAttachmentEvent(String messageId,int result);
	
	void onUploadMessageAttachmentProgressEvent(String messageId,int progress);
	
	void onDownloadMessageAttachmentProgressEvent(String messageId,int progress);
	
	void onReceiveMessageEvent(int eventType, Message message);
	
	void onReceiveCallEvent(String callId, String auth, String remoteNumber,
			int direction, int mediaType);
	
	void onRemoteVideoStateEvent(String callId,int state);
	
	void onConferenceStateEvent(String confId, String confUri, String state,
			int local, int remote);

	void onPTTChannelStateEvent(int state, int channel_id, String user,
			int reason);
	
}
