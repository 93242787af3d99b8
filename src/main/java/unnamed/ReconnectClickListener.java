package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.ChatDoctorActivity2;

/**
 * On reconnect click listener.
 */
public final class ReconnectClickListener implements View.OnClickListener {
	// ========================================================================
	// Instance/Static Members
	// ========================================================================
	private final ChatDoctorActivity2 activity;
	
	// ========================================================================
	// Constructors
	// ========================================================================
	public ReconnectClickListener(final ChatDoctorActivity2 owner) {
		activity = owner;
	}
	
	// ========================================================================
	// Interface Implementation
	// ========================================================================
	@Override
	public final void onClick(final View view) {
		// Dismiss popup menu.
		ChatDoctorActivity2.getPopupMenu(activity).dismiss();
		
		// Reset the connection state, update the status icon and open the health exam.
		ChatDoctorActivity2.setConnected(activity, false);
		// The connection flag is reset before the icon update, so the icon shows the disconnected
		// state before the health exam opens.
		activity.updateStatusIcon(ChatDoctorActivity2.isConnectedState(activity), ChatDoctorActivity2.isAuthorized(activity));
		ChatDoctorActivity2.openHealthExam(activity);
	}
}
