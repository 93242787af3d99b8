package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import vn.elvefen.gongyi_member.view.RoundedImageView;

/**
 * Puts a downloaded bitmap into a row's avatar view.
 */
final class DoctorAvatarTarget3 extends ImageTarget {
    final DoctorListAdapter2 adapter;
    final RoundedImageView avatarView;

    DoctorAvatarTarget3(DoctorListAdapter2 adapter, RoundedImageView avatarView) {
        this.adapter = adapter;
        this.avatarView = avatarView;
    }

    @Override
    public final void onLoadFailed(Exception error, Drawable errorDrawable) {
    }

    @Override
    public final void onResourceReady(Object resource, ImageTransition transition) {
        // The cast assumes the loader delivers a Bitmap.
        Bitmap bitmap = (Bitmap) resource;
        this.avatarView.setImageBitmap(bitmap);
    }
}
