/*
 * Watches touches for the chat activity's popup menu and acts only on touches outside it. It marks
 * the activity as not connected, redraws the action bar status icon from the connected and
 * authorized flags, and dismisses the popup.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import vn.elvefen.gongyi_member.activity.ChatDoctorActivity2;

/**
 * Touch listener for popup dismiss.
 */
public final class DismissTouchListener implements View.OnTouchListener {
	// ========================================================================
	// Instance/Static Members
	// ========================================================================
	private final ChatDoctorActivity2 activity;
	
	// ========================================================================
	// Constructors
	// ========================================================================
	public DismissTouchListener(final ChatDoctorActivity2 owner) {
		activity = owner;
	}
	
	// ========================================================================
	// Interface Implementation
	// ========================================================================
	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		boolean result = false;
		// ACTION_OUTSIDE is reported for touches beyond the popup's window. Returning true
		// consumes that event, while every other action returns false so the popup handles it
		// normally.
		if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			// Update to state of: NO_CONNECTED
			ChatDoctorActivity2.setConnected(activity, false);
		
			// Update the icon on Action Bar
			activity.updateStatusIcon(ChatDoctorActivity2.isConnectedState(activity), ChatDoctorActivity2.isAuthorized(activity));
		
			// Dismiss the popup
			ChatDoctorActivity2.getPopupMenu(activity).dismiss();
			result = true;
		}
		
		return result;
	}
}
