/*
 * Handles the app-settings API reply. When LoginActivity2.saveAppSettings accepts the response
 * text, it opens the main screen and then reports the update as finished to the server using the
 * stored member token; otherwise it shows a toast.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.app.Activity;
import android.widget.Toast;

import vn.elvefen.gongyi_member.activity.LoginActivity2;

public final class AppSettingsCallback implements ApiCallback {
    public AppSettingsCallback(Activity paramActivity) {
        this.activity = paramActivity;
    }

    /**
     * Failures are ignored: no toast, no navigation and no retry.
     */
    public final void onError(int paramInt, String paramString) {
    }

    public final void onSuccess(String paramString) {
        new StringBuilder("GET APP SETTINGS: ").append(paramString.toString());
        // A false return skips navigation and the finish call, and falls through to the toast
        // below.
        if (LoginActivity2.saveAppSettings(activity, paramString)) {
            LoginActivity2.openMainActivity(activity);
            // The token is read with an empty-string default, and SettingsUpdateCallback receives
            // the server's reply to this request.
            ApiRequests.finishUpdateSetting(activity, MemberPrefs.getMemberString(activity, MemberPrefs.tokenKey, ""), new SettingsUpdateCallback(this));
            return;
        }
        Toast.makeText(activity, activity.getString(R.string.app_settings_toast), Toast.LENGTH_SHORT).show();
    }

    final Activity activity;
}
