/*
 * Glide target that shows a loaded bitmap in PhotoPreviewDialog's image view; a failed load leaves
 * that view unchanged.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public final class DialogBitmapTarget extends SimpleTarget {
    final PhotoPreviewDialog dialog;

    public DialogBitmapTarget(PhotoPreviewDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onLoadFailed(Exception exception, Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object resource, GlideAnimation transition) {
        // The cast expects the request to have been made as a bitmap load.
        Bitmap bitmap = (Bitmap) resource;
        this.dialog.imageView.setImageBitmap(bitmap);
    }
}
