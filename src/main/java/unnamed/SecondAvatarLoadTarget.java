package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.activity.DoctorProfileActivity2;

/**
 * Works like the avatar target but fills the cover view, with its own default image on failure.
 */
public final class SecondAvatarLoadTarget
        extends ImageTarget {
    final DoctorProfileActivity2 activity;

    public SecondAvatarLoadTarget(DoctorProfileActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadFailed(Exception exception, Drawable errorDrawable) {
        DoctorProfileActivity2.getIvCover(activity).setImageResource(R.drawable.img_doctor_profile_avatar_default);
    }

    @Override
    public void onResourceReady(Object resource, ImageTransition transition) {
        // The resource must be a Bitmap or the cast throws.
        Bitmap bitmap = (Bitmap) resource;
        DoctorProfileActivity2.getIvCover(activity).setImageBitmap(bitmap);
    }
}
