/*
 * Glide target for the license dialog's image: on success the bitmap fills the dialog's zoom view,
 * and on failure a default thumbnail does.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

final class LicenseDialogImageTarget extends SimpleTarget {
    final LicenseImageDialog dialog;

    LicenseDialogImageTarget(LicenseImageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onLoadFailed(Exception exception, Drawable drawable) {
        dialog.imageView.setImageResource(R.drawable.thumbnail_default);
    }

    @Override
    public final void onResourceReady(Object object, GlideAnimation transition) {
        // The cast holds because the request asks Glide for a bitmap.
        Bitmap bitmap = (Bitmap) object;
        dialog.imageView.setImageBitmap(bitmap);
    }
}
