package com.quarovex.freeppsdk.util;

import android.os.Build;

/**
 * Device model and the audio/touch capabilities the recorder and player ask about. A device is
 * taken to support long press, MediaRecorder.getMaxAmplitude and the voice-call stream.
 */
public class DeviceUtil {

	public static String getDeviceModel() {
		return Build.MODEL;
	}

	public static boolean isNotSupportLongPress() {
		return false;
	}

	public static boolean isNotSupportMaxAmplitude() {
		return false;
	}

	public static boolean isSupportStreamVoiceCall() {
		return true;
	}
}
