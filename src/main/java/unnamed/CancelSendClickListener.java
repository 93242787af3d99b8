/*
 * Handles a click that abandons a recorded voice message waiting to be sent. It may store a member
 * preference, then clears the pending media path and voice duration held on the chat activity and
 * closes the confirm dialog, all through the activity's static accessors.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.ChatDoctorActivity2;

/**
 * Cancel sending click listener.
 */
public final class CancelSendClickListener implements View.OnClickListener {
	// ========================================================================
	// Instance/Static Members
	// ========================================================================
	private final ChatDoctorActivity2 activity;
	
	// ========================================================================
	// Constructors
	// ========================================================================
	public CancelSendClickListener(final ChatDoctorActivity2 owner) {
		activity = owner;
	}
	
	// ========================================================================
	// Interface Implementation
	// ========================================================================
	@Override
	public final void onClick(final View view) {
		// The sending flag is copied from a check box by ConfirmSendCheckListener. The preference
		// is written only while that flag is true and is never set back to false here.
		if (ChatDoctorActivity2.isSending(activity)) {
			MemberPrefs.putMemberBoolean(activity, "key.confirm.send.record", 
					true);
		}
		ChatDoctorActivity2.setPendingMediaPath(activity, (String) null);
		ChatDoctorActivity2.clearVoiceDuration(activity);
		ChatDoctorActivity2.getConfirmDialog(activity).dismiss();
	}
}
