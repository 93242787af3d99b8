/*
 * Confirms sending a recorded voice file. It may store the confirm-send preference, starts a
 * SendMessageTask with the activity's voice duration and the path given at construction, then
 * clears the pending path and duration and closes the confirm dialog.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.ChatDoctorActivity2;

/**
 * Click listener for record sending.
 */
public final class SendRecordClickListener implements View.OnClickListener {
	// ========================================================================
	// Instance/Static Members
	// ========================================================================
	private final ChatDoctorActivity2 activity;
	private final String filePath;
	
	// ========================================================================
	// Constructors
	// ========================================================================
	public SendRecordClickListener(final ChatDoctorActivity2 owner, 
			final String extra) {
		activity = owner;
		filePath = extra;
	}
	
	// ========================================================================
	// Interface Implementation
	// ========================================================================
	@Override
	public final void onClick(final View view) {
		if (ChatDoctorActivity2.isSending(activity)) {
			MemberPrefs.putMemberBoolean(activity, "key.confirm.send.record", 
					true);
		}
		
		// Start async task for sending.
		SendMessageTask task = new SendMessageTask(activity, (byte) 0);
		// The duration is read and handed to the task here, before clearVoiceDuration runs below;
		// the path comes from this listener's own field, not from the pending path cleared next.
		task.execute(ChatDoctorActivity2.getVoiceDuration(activity), filePath);
		
		// Prepare other related information.
		ChatDoctorActivity2.setPendingMediaPath(activity, (String) null);
		ChatDoctorActivity2.clearVoiceDuration(activity);
		
		// Dismiss dialog.
		ChatDoctorActivity2.getConfirmDialog(activity).dismiss();
	}
}
