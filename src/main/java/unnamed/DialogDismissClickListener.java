/*
 * Dismisses, on click, the one MessageDialog passed in at construction.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.ChatDoctorActivity2;

/**
 * Click listener for dialog to dismiss.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
	// ========================================================================
	// Instance/Static Members
	// ========================================================================
	private final ChatDoctorActivity2 activity;
	/**
	 * The dialog closed on every click. It is fixed for the life of the listener, so each dialog
	 * needs its own listener instance.
	 */
	private final MessageDialog dialog;
	
	// ========================================================================
	// Constructors
	// ========================================================================
	public DialogDismissClickListener(final ChatDoctorActivity2 owner, 
			final MessageDialog msgDialog) {
		activity = owner;
		dialog = msgDialog;
	}
	
	// ========================================================================
	// Interface Implementation
	// ========================================================================
	@Override
	public final void onClick(final View view) {
		dialog.dismiss();
	}
}
