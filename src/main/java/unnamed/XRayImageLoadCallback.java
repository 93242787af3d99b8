/*
 * Glide target that shows a loaded X-ray bitmap in the given image view. The view is made visible
 * only once a bitmap arrives.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import vn.elvefen.gongyi_member.activity.DetailXRayActivity;

public final class XRayImageLoadCallback extends SimpleTarget {
   final DetailXRayActivity activity;
    final ImageView imageView;

    public XRayImageLoadCallback(DetailXRayActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public final void onResourceReady(Object resource, GlideAnimation anim) {
        // The cast assumes the request was made as a Bitmap load; another resource type throws
        // ClassCastException.
        Bitmap bitmap = (Bitmap) resource;
        this.imageView.setVisibility(View.VISIBLE);
        this.imageView.setImageBitmap(bitmap);
    }

    /**
     * A failed load leaves the view's visibility and image as they were.
     */
    @Override
    public final void onLoadFailed(Exception e, Drawable errorDrawable) {
    }
}
