/*
 * Handles a click on the health information menu entry by handing off to the chat activity's
 * showOptionsDialog.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.view.View;

import vn.elvefen.gongyi_member.activity.ChatDoctorActivity2;

/**
 * Click listener for health information menu.
 */
public final class HealthInfoClickListener implements View.OnClickListener {
	// ========================================================================
	// Instance/Static Members
	// ========================================================================
	private final ChatDoctorActivity2 activity;
	
	// ========================================================================
	// Constructors
	// ========================================================================
	public HealthInfoClickListener(final ChatDoctorActivity2 owner) {
		activity = owner;
	}
	
	// ========================================================================
	// Interface Implementation
	// ========================================================================
	@Override
	public final void onClick(final View view) {
		activity.getResources().getString(R.string.form_sectitle);
		activity.getResources().getString(R.string.send_btn_text_health);
		// Nothing else happens on click, so the dialog's content and state are decided entirely
		// inside the activity.
		ChatDoctorActivity2.showOptionsDialog(activity);
	}
}
