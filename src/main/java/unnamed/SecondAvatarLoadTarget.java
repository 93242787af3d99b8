/*
 * Glide target that shows a loaded bitmap in the profile screen's cover image, or the default
 * profile avatar drawable when loading fails.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.activity.DoctorProfileActivity2;

public final class SecondAvatarLoadTarget
        extends SimpleTarget {
    final DoctorProfileActivity2 activity;

    public SecondAvatarLoadTarget(DoctorProfileActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadFailed(Exception exception, Drawable errorDrawable) {
        DoctorProfileActivity2.getIvCover(activity).setImageResource(R.drawable.img_doctor_profile_avatar_default);
    }

    @Override
    public void onResourceReady(Object resource, GlideAnimation transition) {
        // The cast assumes the request was made for a Bitmap; any other resource type throws
        // ClassCastException here.
        Bitmap bitmap = (Bitmap) resource;
        DoctorProfileActivity2.getIvCover(activity).setImageBitmap(bitmap);
    }
}
