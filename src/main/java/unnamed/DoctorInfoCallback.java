/*
 * Handles the server reply with the doctor's details and sets up the chat from it. The reply is
 * parsed into the activity's doctor, and the screen is left through onBackPressed if no doctor or
 * no peer id comes out of it. With a valid peer id, the id is published in AppConfig.pendingUrl
 * and saved, the matching notification is cancelled, the doctor view is refreshed and the loading
 * dialog is shown. A request error shows the error and backs out as well.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.text.TextUtils;
import android.widget.Toast;

import vn.elvefen.gongyi_member.activity.ChatDoctorActivity2;
import vn.elvefen.gongyi_member.chat.service.HealthyNotificationManager;

/**
 * On doctor information load callback.
 */
public final class DoctorInfoCallback implements ApiCallback {
	// ========================================================================
	// Instance/Static Members
	// ========================================================================
	private final ChatDoctorActivity2 activity;
	
	// ========================================================================
	// Constructors
	// ========================================================================
	public DoctorInfoCallback(final ChatDoctorActivity2 owner) {
		activity = owner;
	}
	
	// ========================================================================
	// Interface Implementation
	// ========================================================================
	@Override
	public final void onSuccess(final String response) {
		ChatDoctorActivity2.getTag();
		
		ChatDoctorActivity2.setDoctor(activity, ParserUtility.parseDoctor(response));
		// A null parse result means the reply held no usable doctor, so a toast is shown and the
		// screen is left.
		if (ChatDoctorActivity2.getDoctor(activity) == null) {
			Toast.makeText(activity, activity.getString(R.string.lang_sp_name_null), Toast.LENGTH_SHORT).show();
			activity.onBackPressed();
		} else {
			ChatDoctorActivity2.setPeerId(activity, ChatDoctorActivity2.getDoctor(activity).freeppId);
			AppConfig.pendingUrl = ChatDoctorActivity2.getPeerId(activity);
			ChatDoctorActivity2.getTag();
			new StringBuilder("===> ").append(ChatDoctorActivity2.getTag())
					.append(", ActiveDoctor, mDestFreePPId: ").append(ChatDoctorActivity2.getPeerId(activity));
			// A null peer id, or one that is empty after trim (for example "   "), is reported as
			// a server error.
			if (ChatDoctorActivity2.getPeerId(activity) == null || 
					TextUtils.isEmpty(ChatDoctorActivity2.getPeerId(activity).trim())) {
				Toast.makeText(activity, activity.getString(R.string.lang_server_err), Toast.LENGTH_SHORT).show();
				activity.onBackPressed();
			} else {
				// Store to preference locally.
				MemberPrefs.putMemberString(activity, MemberPrefs.doctorIdKey, 
						ChatDoctorActivity2.getDoctor(activity).id);
				// commit writes synchronously, so the peer id is on disk before the notification
				// is cancelled and the view is updated below.
				activity.getSharedPreferences("user.pref", 0).edit()
						.putString("key.current.freepp.id", ChatDoctorActivity2.getPeerId(activity))
						.commit();
				// The peer id is parsed as a decimal int to get the notification id: peer id
				// "1024" cancels notification 1024, and a non-numeric id makes Integer.valueOf
				// throw NumberFormatException.
				HealthyNotificationManager.getInstance().cancelNotification(
						Integer.valueOf(ChatDoctorActivity2.getPeerId(activity)).intValue());
				
				// Update view.
				ChatDoctorActivity2.updateDoctorView(activity);
				
				// Show loading dialog
				ChatDoctorActivity2.showLoadingDialog(activity);
			}
		}
	}

	@Override
	public final void onError(final int code, final String desc) {
		ChatDoctorActivity2.getTag();
		
		ErrorHandler.showError(activity, code, desc);
		activity.onBackPressed();
	}
}
