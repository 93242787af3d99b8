/*
 * Handles the health file request. On success it starts HealthFileActivity2 with the raw response
 * string as an extra; on error it only shows the error, so the chat screen stays open.
 */
package unnamed;

import android.content.Intent;

import vn.elvefen.gongyi_member.activity.ChatDoctorActivity2;
import vn.elvefen.gongyi_member.activity.HealthFileActivity2;

/**
 * Open health file callback.
 */
public final class OpenHealthFileCallback implements ApiCallback {
	// ========================================================================
	// Instance/Static Members
	// ========================================================================
	private final ChatDoctorActivity2 activity;
	
	// ========================================================================
	// Constructors
	// ========================================================================
	public OpenHealthFileCallback(final ChatDoctorActivity2 owner) {
		activity = owner;
	}
	
	// ========================================================================
	// Interface Implementation
	// ========================================================================
	@Override
	public final void onError(final int code, final String desc) {
		ErrorHandler.showError(activity, code, desc);
	}

	@Override
	public final void onSuccess(final String response) {
		// Launch health file activity.
		Intent intent = new Intent(activity, HealthFileActivity2.class);
		// The response goes through unparsed under AppConfig.healthObjectKey, so the started
		// activity has to read that key and parse the string itself.
		intent.putExtra(AppConfig.healthObjectKey, response);
		activity.startActivity(intent);
	}
}
