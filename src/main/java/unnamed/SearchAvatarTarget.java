/*
 * Glide target that puts a loaded avatar bitmap into a RoundedImageView on the search screen. Load
 * failures are ignored, so the view keeps whatever image it already showed.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import vn.elvefen.gongyi_member.lifecare.SearchShareListActivity;
import vn.elvefen.gongyi_member.view.RoundedImageView;

public final class SearchAvatarTarget extends SimpleTarget {
    final SearchShareListActivity activity;
    final RoundedImageView avatarView;

    public SearchAvatarTarget(SearchShareListActivity activity, RoundedImageView avatarView) {
        this.activity = activity;
        this.avatarView = avatarView;
    }

    @Override
    public final void onLoadFailed(Exception error, Drawable errorDrawable) {
    }

    @Override
    public final void onResourceReady(Object resource, GlideAnimation transition) {
        // The cast assumes the request loads a Bitmap; any other resource type throws
        // ClassCastException here.
        Bitmap bitmap = (Bitmap) resource;
        this.avatarView.setImageBitmap(bitmap);
    }
}
