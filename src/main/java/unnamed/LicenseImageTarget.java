/*
 * Receives a Glide bitmap load for one license row and puts the result into that row's image view.
 * When the load fails it shows a fixed placeholder drawable instead.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

final class LicenseImageTarget extends SimpleTarget {
    final LicenseAdapter adapter;

    final LicenseViewHolder holder;

    LicenseImageTarget(LicenseAdapter adapter,LicenseViewHolder holder) {
        super();
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onResourceReady(Object resource, GlideAnimation transition) {
        // The cast works only because LicenseAdapter requests the image with asBitmap.
        Bitmap imgAfter = (Bitmap) resource;
        holder.imageView.setImageBitmap(imgAfter);
    }

    @Override
    public final void onLoadFailed(Exception e, Drawable errorDrawable) {
        holder.imageView.setImageResource(R.drawable.ic_license_image_image_view);
    }
}
