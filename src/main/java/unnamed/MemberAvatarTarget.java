/*
 * Glide target for the member's avatar on AskDoctorFragment. A loaded bitmap goes into the
 * fragment's avatar view and is also stored in the static HealthyApplication.avatarBitmap. A
 * failed load picks a placeholder from the profile's gender text.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import vn.elvefen.gongyi_member.HealthyApplication;
import vn.elvefen.gongyi_member.fragments.AskDoctorFragment;

public final class MemberAvatarTarget extends SimpleTarget {
    final AskDoctorFragment fragment;

    public MemberAvatarTarget(AskDoctorFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onLoadFailed(Exception exception, Drawable drawable) {
        // gender is compared as text: "false" gets the first placeholder, and any other value gets
        // the second. A null gender throws here.
        if (AskDoctorFragment.getProfile(this.fragment).gender.equals("false")) {
            AskDoctorFragment.getAvatarView(this.fragment).setImageResource(R.drawable.ic_avatar_image_avatar_image);
            return;
        }
        AskDoctorFragment.getAvatarView(this.fragment).setImageResource(R.drawable.ic_avatar_image_avatar_image_2);
    }

    @Override
    public final void onResourceReady(Object resource, GlideAnimation transition) {
        // The target is raw, so the resource arrives as Object; the cast throws if the load did
        // not produce a Bitmap.
        Bitmap bitmap = (Bitmap) resource;
        AskDoctorFragment.getAvatarView(this.fragment).setImageBitmap(bitmap);
        HealthyApplication.avatarBitmap = bitmap;
    }
}
