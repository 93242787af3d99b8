/*
 * Glide target that puts a loaded doctor avatar bitmap into AskDoctorFragment's doctor avatar
 * view, with a bundled drawable shown instead when the load fails.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import vn.elvefen.gongyi_member.fragments.AskDoctorFragment;

public final class AskDoctorImageTarget extends SimpleTarget {
    final AskDoctorFragment fragment;

    public AskDoctorImageTarget(AskDoctorFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onLoadFailed(Exception exception, Drawable drawable) {
        // On failure the view gets the bundled resource rather than keeping whatever image it held
        // before.
        AskDoctorFragment.getDoctorAvatarView(this.fragment).setImageResource(R.drawable.ic_ask_doctor_image_doctor_avatar_view);
        String tag = AskDoctorFragment.fragmentName;
        new StringBuilder("onLoadFailed ").append(exception != null ? exception.getMessage() : null);
    }

    @Override
    public final void onResourceReady(Object resource, GlideAnimation transition) {
        // The cast expects the request to have been made as a bitmap load; any other resource type
        // throws ClassCastException here.
        Bitmap bitmap = (Bitmap) resource;
        String tag = AskDoctorFragment.fragmentName;
        AskDoctorFragment.getDoctorAvatarView(this.fragment).setImageBitmap(bitmap);
    }
}
