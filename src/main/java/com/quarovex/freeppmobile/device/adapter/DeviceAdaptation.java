package com.quarovex.freeppmobile.device.adapter;

/**
 * Audio capability and audio source selection of this device, passed to FreePPJNI.initialize.
 */
public class DeviceAdaptation {
	private final int capability;
	private final int audioSelect;

	public DeviceAdaptation(int capability, int audioSelect) {
		this.capability = capability;
		this.audioSelect = audioSelect;
	}

	public int getCapability() {
		return capability;
	}

	public int getAudioSelect() {
		return audioSelect;
	}
}
