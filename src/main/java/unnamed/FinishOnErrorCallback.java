/*
 * Reacts to a request whose success rebuilds all doctor information on the chat activity and whose
 * failure shows the error and leaves the chat. Where the user lands on failure depends on the
 * activity's call-from value.
 */
package unnamed;

import vn.elvefen.gongyi_member.activity.ChatDoctorActivity2;

/**
 * Close activity upon request failure.
 */
public final class FinishOnErrorCallback implements ApiCallback {
	// ========================================================================
	// Instance/Static Members
	// ========================================================================
	private final ChatDoctorActivity2 activity;
	
	// ========================================================================
	// Constructors
	// ========================================================================
	public FinishOnErrorCallback(final ChatDoctorActivity2 owner) {
		activity = owner;
	}
	
	// ========================================================================
	// Interface Implementation
	// ========================================================================
	@Override
	public final void onError(final int code, final String desc) {
		ErrorHandler.showError(ChatDoctorActivity2.getHostContext(activity), code, desc);
		
		ChatDoctorActivity2.getTag();
		
		// A call-from value of 0 only finishes this activity. Any other value opens the main
		// activity through the host context instead.
		if (ChatDoctorActivity2.getCallFrom(activity) == 0) {
			activity.finish();
		} else {
			AppUtils.openMainActivity(ChatDoctorActivity2.getHostContext(activity));
		}
	}

	@Override
	public final void onSuccess(final String response) {
		ChatDoctorActivity2.getTag();
		
		// Update all the doctor related information.
		ChatDoctorActivity2.refreshDoctorInfo(activity);
	}
}
