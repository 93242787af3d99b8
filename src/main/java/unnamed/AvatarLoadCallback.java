/*
 * Handles the reply to a request made with a chosen avatar bitmap. A success must carry
 * avatar_url, which is written to AskDoctorFragment's profile while the held bitmap is shown and
 * cached in HealthyApplication.avatarBitmap; other outcomes show a toast.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.graphics.Bitmap;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import vn.elvefen.gongyi_member.HealthyApplication;
import vn.elvefen.gongyi_member.fragments.AskDoctorFragment;

public final class AvatarLoadCallback implements ApiCallback {
    final Bitmap bitmap;
    final AskDoctorFragment fragment;

    public AvatarLoadCallback(AskDoctorFragment fragment, Bitmap bitmap) {
        this.fragment = fragment;
        this.bitmap = bitmap;
    }

    @Override
    public final void onError(int errorCode, String message) {
        String tag = AskDoctorFragment.fragmentName;
        Toast.makeText(this.fragment.getActivity(), this.fragment.getString(R.string.avatar_load_toast), Toast.LENGTH_LONG).show();
        // On error the view is reset to the app-wide cached bitmap, discarding the locally chosen
        // one.
        AskDoctorFragment.getAvatarView(this.fragment).setImageBitmap(HealthyApplication.avatarBitmap);
    }

    @Override
    public final void onSuccess(String response) {
        String avatarUrl = null;
        try {
            String parsedUrl = new JSONObject(response).getString("avatar_url");
            avatarUrl = parsedUrl;
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        // A JSON parse error or a missing key leaves avatarUrl null, so it shows the same toast as
        // a server error, but the view is not reset here.
        if (avatarUrl != null) {
            AskDoctorFragment.getProfile(this.fragment).avatar = avatarUrl;
            AskDoctorFragment.getAvatarView(this.fragment).setImageBitmap(this.bitmap);
            HealthyApplication.avatarBitmap = this.bitmap;
            return;
        }
        Toast.makeText(this.fragment.getActivity(), this.fragment.getString(R.string.avatar_load_toast), Toast.LENGTH_LONG).show();
    }
}
