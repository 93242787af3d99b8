/*
 * Closes the chat activity's options dialog when clicked, hiding the soft keyboard through
 * AppUtils first.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.ChatDoctorActivity2;

/**
 * Close dialog click listener.
 */
public final class CloseDialogClickListener implements View.OnClickListener {
	// ========================================================================
	// Instance/Static Members
	// ========================================================================
	private final ChatDoctorActivity2 activity;
	
	// ========================================================================
	// Constructors
	// ========================================================================
	public CloseDialogClickListener(final ChatDoctorActivity2 owner) {
		activity = owner;
	}
	
	// ========================================================================
	// Interface Implementation
	// ========================================================================
	@Override
	public final void onClick(final View v) {
		// The keyboard is hidden while the options dialog, which holds the inputText field that
		// SubmitTextClickListener reads, is still showing.
		AppUtils.hideKeyboard(activity);
		ChatDoctorActivity2.getOptionsDialog(activity).dismiss();
	}
}
