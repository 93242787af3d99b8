package unnamed;

import vn.elvefen.gongyi_member.R;
import android.graphics.Bitmap;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import vn.elvefen.gongyi_member.HealthyApplication;
import vn.elvefen.gongyi_member.activity.EditProfileActivity2;

/**
 * Callback implementation for uploading avatar image.
 *
 */
public final class AvatarUploadCallback implements ApiCallback {

    /**
     * The parent activity reference.
     */
    final EditProfileActivity2 activity;

    /**
     * The image container.
     */
    final Bitmap avatarBitmap;

    /**
     * Constructs a new callback for uploading avatar image.
     *
     * @param act the parent activity instance
     * @param bitmap the image container
     */
    public AvatarUploadCallback(final EditProfileActivity2 act, final Bitmap bitmap) {
        this.activity = act;
        this.avatarBitmap = bitmap;
    }

    /**
     * The profile URL, the shown image and the application-wide bitmap change only when the
     * response carries "avatar_url".
     */
    @Override
    public final void onSuccess(final String data) {
        String filePath = null;
        try {
            JSONObject body = new JSONObject(data);
            // Invalid JSON or a missing key throws here, which leaves filePath null and leads to
            // the error toast.
            filePath = body.getString("avatar_url");//return file image url
        } catch (final JSONException e) {
            e.printStackTrace();
        }
        //let's update profile object accordingly
        if (filePath != null) {
            //set file path
            EditProfileActivity2.getProfile(activity).avatar = filePath;
            EditProfileActivity2.getAvatarImage(activity).setImageBitmap(avatarBitmap);
            HealthyApplication.avatarBitmap = avatarBitmap;
        } else {
            Toast.makeText(activity, activity.getString(R.string.avatar_load_toast), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onError(final int code, final String errorMessage) {
        Toast.makeText(activity, activity.getString(R.string.avatar_load_toast), Toast.LENGTH_LONG).show();
        // Puts back the last cached avatar in place of the rejected one. If nothing was cached,
        // the image is cleared.
        EditProfileActivity2.getAvatarImage(activity).setImageBitmap(HealthyApplication.avatarBitmap);
    }

}
