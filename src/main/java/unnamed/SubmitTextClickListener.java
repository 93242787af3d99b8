/*
 * Passes the options dialog's trimmed text to the chat activity's doctor authorization request.
 * Before the activity is authorized, empty text and text shorter than 8 characters are rejected
 * with toasts. Once authorized, the text is passed on without checks, even when empty.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import vn.elvefen.gongyi_member.activity.ChatDoctorActivity2;

/**
 * Click listener for titled text submit button.
 */
public final class SubmitTextClickListener implements View.OnClickListener {
	// ========================================================================
	// Instance/Static Members
	// ========================================================================
	private final ChatDoctorActivity2 activity;
	private final int mode;
	
	// ========================================================================
	// Constructors
	// ========================================================================
	public SubmitTextClickListener(final ChatDoctorActivity2 owner) {
		activity = owner;
		// The only constructor sets mode to 0, so the branch in onClick always runs.
		mode = 0;
	}
	
	// ========================================================================
	// Interface Implementation
	// ========================================================================
	@Override
	public final void onClick(final View dialogView) {
		if (mode == 0) {
			String extra = ChatDoctorActivity2.getOptionsDialog(activity).inputText.getText().toString().trim();
			if (!ChatDoctorActivity2.isAuthorized(activity)) {
				if (TextUtils.isEmpty(extra)) {
					Toast.makeText(activity, activity.getString(R.string.send_msg_none), 
							Toast.LENGTH_SHORT).show();
				} else {
					// Length is measured after trim: "  abc1234 " becomes 7 characters and is
					// rejected, while "abcd1234" is 8 and accepted.
					if (extra.length() < 8) {
				    	// Input is too short
				    	Toast.makeText(activity, 
				    			activity.getResources().getString(R.string.validate_user_input), 
				    			Toast.LENGTH_SHORT).show();
				    } else {
				    	ChatDoctorActivity2.requestDoctorAuthorization(activity, extra);
				    }
				}
			} else {
				ChatDoctorActivity2.requestDoctorAuthorization(activity, extra);
			}
		}
	}
}
