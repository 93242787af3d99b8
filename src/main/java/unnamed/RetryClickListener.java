package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.ChatDoctorActivity2;

/**
 * On retry click listener.
 */
public final class RetryClickListener implements View.OnClickListener {
	// ========================================================================
	// Instance/Static Members
	// ========================================================================
	private final ChatDoctorActivity2 activity;
	
	// ========================================================================
	// Constructors
	// ========================================================================
	public RetryClickListener(final ChatDoctorActivity2 owner) {
		activity = owner;
	}
	
	// ========================================================================
	// Interface Implementation
	// ========================================================================
	@Override
	public final void onClick(final View view) {
		// Dismiss popup menu.
		ChatDoctorActivity2.getPopupMenu(activity).dismiss();
		
		// Reset the connection state, update the status icon and fetch the doctor profile.
		ChatDoctorActivity2.setConnected(activity, false);
		// setConnected must run before this call, because updateStatusIcon reads the connection
		// flag and should show the disconnected state. Fetching the doctor profile comes last.
		activity.updateStatusIcon(ChatDoctorActivity2.isConnectedState(activity), ChatDoctorActivity2.isAuthorized(activity));
		ChatDoctorActivity2.fetchDoctorProfile(activity);
	}
}
