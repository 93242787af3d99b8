/*
 * Glide target that puts a loaded bitmap into the RoundedImageView captured for one list row when
 * the target was created.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import vn.elvefen.gongyi_member.view.RoundedImageView;

/**
 * Puts a downloaded bitmap into a row's avatar view.
 */
final class LifecareAvatarTarget extends SimpleTarget {
    final LifecareListAdapter adapter;
    final RoundedImageView avatarView;

    LifecareAvatarTarget(LifecareListAdapter adapter, RoundedImageView avatarView) {
        this.adapter = adapter;
        this.avatarView = avatarView;
    }

    /**
     * A failed load does nothing, so the avatar view keeps whatever image it already showed.
     */
    @Override
    public final void onLoadFailed(Exception error, Drawable errorDrawable) {
    }

    @Override
    public final void onResourceReady(Object resource, GlideAnimation transition) {
        // The cast assumes the loader delivers a Bitmap.
        Bitmap bitmap = (Bitmap) resource;
        this.avatarView.setImageBitmap(bitmap);
    }
}
