/*
 * Handles the end of a recording. It reads the duration from the activity's record popup helper,
 * stores the recorded path as the pending media path, and sends it as a voice message when a path
 * exists and the recording is long enough.
 */
package unnamed;

import vn.elvefen.gongyi_member.activity.ChatDoctorActivity2;

/**
 * Record callback class.
 */
public final class RecordFinishCallback implements RecordListener {
	// ========================================================================
	// Instance/Static Members
	// ========================================================================
	private final ChatDoctorActivity2 activity;
	
	// ========================================================================
	// Constructors
	// ========================================================================
	public RecordFinishCallback(final ChatDoctorActivity2 owner) {
		activity = owner;
	}
	
	// ========================================================================
	// Interface Implementation
	// ========================================================================
	@Override
	public final void onRecordFinished() {
		// Record completed.
		int duration = ChatDoctorActivity2.getLayoutHelper(activity).recorder.getDuration();
		ChatDoctorActivity2.getTag();
					
		// Store recorded file, and send the file to the receiver.
		ChatDoctorActivity2.setPendingMediaPath(activity, ChatDoctorActivity2.getLayoutHelper(activity).getRecordedPath());
		if (ChatDoctorActivity2.getPendingMediaPath(activity)!= null) {
			// duration / 1000L is long division, so the test against 0.5f passes only from 1000 ms
			// up: 999 ms gives 0 and is dropped, 1500 ms gives 1 and is sent.
			if (duration / 1000L > 0.5f) {
				ChatDoctorActivity2.sendVoiceMessage(activity, ChatDoctorActivity2.getPendingMediaPath(activity), duration);
			}
		}
	}
}
