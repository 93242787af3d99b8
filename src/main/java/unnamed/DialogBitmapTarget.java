package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Puts a loaded bitmap into the preview dialog's image view.
 */
public final class DialogBitmapTarget extends ImageTarget {
    final PhotoPreviewDialog dialog;

    public DialogBitmapTarget(PhotoPreviewDialog dialog) {
        super();
        this.dialog = dialog;
    }

    /**
     * A failed load leaves the dialog's current image as it is.
     */
    @Override
    public final void onLoadFailed(Exception exception, Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object resource, ImageTransition transition) {
        Bitmap bitmap = (Bitmap) resource;
        this.dialog.imageView.setImageBitmap(bitmap);
    }
}
