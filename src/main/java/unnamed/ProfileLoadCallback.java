/*
 * Handles the member profile request. On success the parsed profile becomes AppConfig's shared
 * session, and the chat activity is asked to send a service request for the doctor of the
 * ChatContact given at construction. On failure a server error toast is shown and the main
 * activity is opened.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.widget.Toast;

import vn.elvefen.gongyi_member.activity.ChatDoctorActivity2;

/**
 * Profile load callback.
 */
public final class ProfileLoadCallback implements ApiCallback {
	// ========================================================================
	// Instance/Static Members
	// ========================================================================
	private final ChatDoctorActivity2 activity;
	private final ChatContact message;
	
	// ========================================================================
	// Constructors
	// ========================================================================
	public ProfileLoadCallback(final ChatDoctorActivity2 owner,
			final ChatContact extra) {
		activity = owner;
		message = extra;
	}
	
	// ========================================================================
	// Interface Implementation
	// ========================================================================
	@Override
	public final void onSuccess(final String response) {
		// The parsed profile replaces the app-wide session; ResendMessageRunnable later reads the
		// member's first name, last name and id from it.
		AppConfig.freeppSession = ParserUtility.parseMemberProfile(response);
		ChatDoctorActivity2.sendServiceRequest(activity, message.doctorId);
	}

	@Override
	public final void onError(final int code, final String desc) {
		Toast.makeText(ChatDoctorActivity2.getHostContext(activity), 
				activity.getString(R.string.lang_server_err_text), 
				Toast.LENGTH_SHORT).show();
		AppUtils.openMainActivity(ChatDoctorActivity2.getHostContext(activity));
	}
}
