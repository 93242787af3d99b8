/*
 * Copies a check box's state into the chat activity's sending flag on each change.
 * CancelSendClickListener and SendRecordClickListener later read that flag to decide whether to
 * store true under the confirm-send-record member preference, so the box only takes effect when
 * one of those two runs.
 */
package unnamed;

import android.widget.CompoundButton;

import vn.elvefen.gongyi_member.activity.ChatDoctorActivity2;

/**
 * Check box listener for confirm send.
 */
public final class ConfirmSendCheckListener implements 
	CompoundButton.OnCheckedChangeListener {
	// ========================================================================
	// Instance/Static Members
	// ========================================================================
	private final ChatDoctorActivity2 activity;
	
	// ========================================================================
	// Constructors
	// ========================================================================
	public ConfirmSendCheckListener(final ChatDoctorActivity2 owner) {
		activity = owner;
	}
	
	// ========================================================================
	// Interface Implementation
	// ========================================================================
	@Override
	public final void onCheckedChanged(final CompoundButton buttonView, 
			final boolean isChecked) {
		ChatDoctorActivity2.setSending(activity, isChecked);
	}
}
