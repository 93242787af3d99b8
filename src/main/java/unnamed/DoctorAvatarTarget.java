package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Receives the loaded avatar for one holder. A failed load falls back to the default avatar.
 */
final class DoctorAvatarTarget extends SimpleTarget {

    final DoctorAdapter owner;

    final DoctorViewHolder holder;

    DoctorAvatarTarget(DoctorAdapter adapter, DoctorViewHolder holder) {
        super();
        owner = adapter;
        this.holder = holder;
    }

    @Override
    public final void onLoadFailed(Exception e, Drawable errorDrawable) {
        holder.avatarView.setImageResource(2130837749);
    }

    @Override
    public final void onResourceReady(Object resource, GlideAnimation transition) {
        Bitmap imgAfter = (Bitmap) resource;
        holder.avatarView.setImageBitmap(imgAfter);
        // CENTER is set only here. The default-image paths leave the scale type as it already was.
        holder.avatarView.setScaleType(ImageView.ScaleType.CENTER);
    }
}
