/*
 * Glide target for the profile avatar: a loaded bitmap is shown in the edit screen's avatar view
 * and kept in the static HealthyApplication.avatarBitmap, which AvatarUploadCallback puts back on
 * screen when an upload fails. A failed load shows a bundled default picked by the profile's
 * gender.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import vn.elvefen.gongyi_member.HealthyApplication;
import vn.elvefen.gongyi_member.activity.EditProfileActivity2;

/**
 * Constructs a new target callback used with image library.
 *
 */
public final class AvatarImageTarget extends SimpleTarget {

    /**
     * The parent activity instance.
     */
    final EditProfileActivity2 activity;

    /**
     * Constructs a new callback for avatar image view.
     *
     * @param act the parent activity instance
     */
    public AvatarImageTarget(final EditProfileActivity2 act) {
        this.activity = act;
    }

    @Override
    public final void onLoadFailed(Exception e, Drawable errorDrawable) {
        // Gender "false" is what ProfileSaveCallback stores for gender option "0"; any other
        // value, including "true", gets the second drawable.
        if (EditProfileActivity2.getProfile(activity).gender.equals("false")) {
            EditProfileActivity2.getAvatarImage(activity).setImageResource(R.drawable.ic_avatar_image_avatar_image);
        } else {
            EditProfileActivity2.getAvatarImage(activity).setImageResource(R.drawable.ic_avatar_image_avatar_image_2);
        }
    }

    @Override
    public final void onResourceReady(Object object, GlideAnimation transition) {
        // The target is raw, so this cast holds only if the request was made to load a Bitmap.
        final Bitmap fetchedImage = (Bitmap) object;
        HealthyApplication.avatarBitmap = fetchedImage;
        EditProfileActivity2.getAvatarImage(activity).setImageBitmap(fetchedImage);
    }

}
