/*
 * Runs when the chat activity's popup window is dismissed. It sets the activity's connected flag
 * to false and redraws the action bar status icon from the connected and authorized flags, the
 * same reset DismissTouchListener applies before it dismisses the popup.
 */
package unnamed;

import android.widget.PopupWindow;

import vn.elvefen.gongyi_member.activity.ChatDoctorActivity2;

/**
 * On popup dismiss listener.
 */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
	// ========================================================================
	// Instance/Static Members
	// ========================================================================
	private final ChatDoctorActivity2 activity;
	
	// ========================================================================
	// Constructors
	// ========================================================================
	public PopupDismissListener(final ChatDoctorActivity2 owner) {
		activity = owner;
	}
	
	// ========================================================================
	// Interface Implementation
	// ========================================================================
	@Override
	public final void onDismiss() {
		// Update to state of: NO_CONNECTED
		ChatDoctorActivity2.setConnected(activity, false);
	
		// Update the icon on Action Bar
		activity.updateStatusIcon(ChatDoctorActivity2.isConnectedState(activity), ChatDoctorActivity2.isAuthorized(activity));
	}
}
