package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Shows the loaded license bitmap, or a default thumbnail when loading fails.
 */
final class LicenseImageTarget extends ImageTarget {
    final LicenseImageDialog dialog;

    LicenseImageTarget(LicenseImageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onLoadFailed(Exception exception, Drawable drawable) {
        dialog.imageView.setImageResource(R.drawable.thumbnail_default);
    }

    @Override
    public final void onResourceReady(Object object, ImageTransition transition) {
        // The cast holds because the request was made with asBitmap().
        Bitmap bitmap = (Bitmap) object;
        dialog.imageView.setImageBitmap(bitmap);
    }
}
