/*
 * Glide target that shows a loaded bitmap in the profile screen's avatar image, or the default
 * doctor avatar drawable when loading fails.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.activity.DoctorProfileActivity2;

public final class AvatarLoadTarget
        extends SimpleTarget {
    final DoctorProfileActivity2 activity;

    public AvatarLoadTarget(DoctorProfileActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadFailed(Exception exception, Drawable errorDrawable) {
        DoctorProfileActivity2.getIvAvatar(activity).setImageResource(R.drawable.img_default_doctor_avatar);
    }

    @Override
    public void onResourceReady(Object resource, GlideAnimation transition) {
        // The cast assumes the request was made for a Bitmap; any other resource type throws
        // ClassCastException here.
        Bitmap bitmap = (Bitmap) resource;
        DoctorProfileActivity2.getIvAvatar(activity).setImageBitmap(bitmap);
    }
}
