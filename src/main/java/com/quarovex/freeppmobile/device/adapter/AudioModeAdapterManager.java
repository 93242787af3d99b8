package com.quarovex.freeppmobile.device.adapter;

/**
 * The audio mode a call starts in when the engine's "key.audio.mode" parameter gives none:
 * 3, which FreeppStreamSDKImpl maps to AudioManager.MODE_IN_COMMUNICATION.
 */
public class AudioModeAdapterManager {
	private static final AudioModeAdapterManager INSTANCE = new AudioModeAdapterManager();

	public static AudioModeAdapterManager getInstance() {
		return INSTANCE;
	}

	public int getAudioMode() {
		return 3;
	}
}
