/*
 * Handles the reply to the token check that CheckLoginRunnable starts. It reads the "setting"
 * field from the JSON and combines it with the settings that AppUtils.loadSettings returns for
 * argument 9. The result picks between fetching account data and opening the main screen, both
 * through static LoginActivity2 methods. Any error reply opens LoginActivity2.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.activity.LoginActivity2;

final class LoginCheckCallback implements ApiCallback {
	final CheckLoginRunnable parent;
	
	LoginCheckCallback(CheckLoginRunnable parent) {
		this.parent = parent;
	}

	@Override
	public final void onSuccess(String json) {
		String settingString;
		try {
			JSONObject data = new JSONObject(json);
			settingString = JsonFieldReader.getString(data, "setting");
		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(parent.activity, parent.activity.getString(R.string.warn_message_default_error), Toast.LENGTH_SHORT).show();
			// After a parse failure only a toast is shown, and no screen is opened.
			return;
		}
		
		List existingSettings = AppUtils.loadSettings(parent.activity, 9);
		// fetchAccountData runs only when setting is not "true" (ignoring case) and at least one
		// setting is stored; otherwise openMainActivity runs.
		if (!settingString.equalsIgnoreCase("true") && existingSettings != null && existingSettings.size() != 0) {
			LoginActivity2.fetchAccountData(parent.activity);
		} else {
			LoginActivity2.openMainActivity(parent.activity);
		}
	}

	@Override
	public final void onError(int statusCode, String message) {
		Intent start = new Intent(parent.activity, LoginActivity2.class);
		parent.activity.startActivity(start);
	}
}
