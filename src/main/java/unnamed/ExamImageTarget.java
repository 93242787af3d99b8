package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import vn.elvefen.gongyi_member.activity.ExamReportActivity2;

/**
 * Callback implementation that shows the loaded image in the exam report screen.
 *
 */
public final class ExamImageTarget extends SimpleTarget {

    /**
     * Parent activity instance.
     */
    final ExamReportActivity2 activity;

    /**
     * Constructs a new callback for loading the exam report image.
     *
     * @param act the activity instance
     */
    public ExamImageTarget(final ExamReportActivity2 act) {
        this.activity = act;
    }

    /**
     * A failed load leaves the preview unchanged, so a hidden preview stays hidden.
     */
    @Override
    public final void onLoadFailed(Exception e, Drawable errorDrawable) {

    }

    @Override
    public final void onResourceReady(Object object, GlideAnimation transition) {
        final Bitmap fetchedImage = (Bitmap) object;

        // The preview becomes visible only once an image has arrived.
        ExamReportActivity2.getPreviewImage(activity).setVisibility(View.VISIBLE);
        ExamReportActivity2.getPreviewImage(activity).setImageBitmap(fetchedImage);
    }

}
