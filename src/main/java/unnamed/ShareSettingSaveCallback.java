/*
 * Handles the reply to saving share settings. Errors are toasted; success toasts the saved
 * message, marks the screen submitted, copies its number and PIN into member preferences, and goes
 * back.
 */
package unnamed;

import android.widget.Toast;

import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.lifecare.ShareSettingLifeCare;

public final class ShareSettingSaveCallback implements ApiCallback {
    final ShareSettingLifeCare activity;

    public ShareSettingSaveCallback(ShareSettingLifeCare activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(int code, String message) {
        Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(String response) {
        Toast.makeText(this.activity, this.activity.getResources().getString(R.string.msg_save_info_successfully), Toast.LENGTH_SHORT).show();
        ShareSettingLifeCare.markSubmitted(this.activity);
        // Preferences are written only after a successful save, under the keys "numberKey" and
        // "pincodeKey".
        MemberPrefs.putMemberString(this.activity, "numberKey", ShareSettingLifeCare.getNumber(this.activity));
        MemberPrefs.putMemberString(this.activity, "pincodeKey", ShareSettingLifeCare.getPinCode(this.activity));
        this.activity.onBackPressed();
    }
}
