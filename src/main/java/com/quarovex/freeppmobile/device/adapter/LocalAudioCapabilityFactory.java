package com.quarovex.freeppmobile.device.adapter;

/**
 * Gives the DeviceAdaptation of the local device: default capability and audio source (0, 0).
 */
public class LocalAudioCapabilityFactory {

	public static LocalAudioCapabilityFactory create() {
		return new LocalAudioCapabilityFactory();
	}

	public DeviceAdaptation get() {
		return new DeviceAdaptation(0, 0);
	}
}
