/*
 * Receives a Glide bitmap load for a doctor row's avatar and writes the outcome into that row's
 * DoctorViewHolder. It shows the loaded image when it is ready and a fixed placeholder drawable
 * when loading fails.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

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
        holder.avatarView.setImageResource(R.drawable.ic_ask_doctor_image_doctor_avatar_view);
    }

    @Override
    public final void onResourceReady(Object resource, GlideAnimation transition) {
        // The cast requires the request to be a bitmap load; any other resource type throws
        // ClassCastException.
        Bitmap imgAfter = (Bitmap) resource;
        holder.avatarView.setImageBitmap(imgAfter);
        // CENTER draws the bitmap at its own size, centred and cropped if larger, without scaling.
        holder.avatarView.setScaleType(ImageView.ScaleType.CENTER);
    }
}
