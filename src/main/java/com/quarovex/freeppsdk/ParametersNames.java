/*
 * String constants naming configuration keys, declared in an interface so each is implicitly
 * public, static and final. They can be passed as the String key of FreeppSDK.setParameter and
 * getParameter.
 */
package com.quarovex.freeppsdk;

public interface ParametersNames {
	public static final String VERSION 				        = "version";
	public static final String AUDIO_MODE 				    = "key.audio.mode";	
	// 设置或修改通话人数上限
	public static final String MAX_GROUP_MEMBER 		    = "max_group_member";
	public static final String CALL_TIME 		            = "call_timeout";
	
	
	public static final String ROOTCS_SERVER 				= "rootcs";
	
	public static final String KEY_MOBILE_SERVER 			= "mobile_server";
	/**
	 * The port is a String too, since setParameter takes only String values.
	 */
	public static final String KEY_MOBILE_SERVER_PORT 		= "mobile_server_port";
	
	public static final String KEY_SESSION					= "session";
	public static final String KEY_VIDEO_CAMERA_MODE  		= "video_camera_mode";
	public static final String KEY_VIDEO_ORIENTATION  		= "video_orientation";

	public static final String VIDEO_CONFERENCE_MODE  		= "video_conference_mode";
	public static final String AUTO_SEND_VDEO_MODE    		= "auto_send_video";
	
	public static final String SDK_DB_PATH = "db_path";
	
	
}
