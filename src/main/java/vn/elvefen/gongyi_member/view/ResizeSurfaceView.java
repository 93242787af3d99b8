/*
 * SurfaceView that resizes itself to show a video at its own aspect ratio. On a portrait screen it
 * fits the video inside the width and height passed in; on a landscape screen it fits it to the
 * display size. It then sets the surface buffer to the video resolution and makes the view
 * visible.
 */
package vn.elvefen.gongyi_member.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

public class ResizeSurfaceView extends SurfaceView {

    public ResizeSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizeSurfaceView(Context context) {
        super(context);
    }

    final public void setVideoSize(int width, int height, int videoWidth,
            int videoHeight) {
        // Nothing changes, including visibility, until both video sizes are positive.
        if (videoWidth > 0 && videoHeight > 0) {
            ViewGroup.LayoutParams para = getLayoutParams();
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;
            int topAndBottomMargin = (int) (0 * getContext().getResources()
                    .getDisplayMetrics().density);

            float r;
            // r is width over height on a portrait screen and height over width on a landscape
            // screen, so the formulas below use it in opposite ways. A screen whose width equals
            // its height matches neither branch, and its layout params are reapplied unchanged.
            if (screenWidth < screenHeight) {
                r = (float) videoWidth / (float) videoHeight;
            } else {
                r = (float) videoHeight / (float) videoWidth;
            }
            if (screenWidth < screenHeight) {
                if (videoWidth > videoHeight) { // landscape
                    // For a 1080x1920 box and a 1280x720 video, r is about 1.78 and 1080 / r is
                    // 607, which is not above 1920, so the view is 1080x607.
                    if (width / r > height) {
                        para.height = height;
                        para.width = (int) (r * height);
                    } else {
                        para.height = (int) (width / r);
                        para.width = width;
                    }
                } else if (videoWidth <= videoHeight) { // portrait

                    // For a 1080x1920 box and a 720x1280 video, r is 0.5625 and 1920 * r is 1080,
                    // which is not above 1080, so the view is 1080x1920.
                    if ((float) height * r > width) {
                        para.height = (int) (width / r);
                        para.width = width;
                    } else {
                        para.height = height;
                        para.width = (int) (r * height);
                    }
                }
            } else if (screenWidth > screenHeight) { // landscape screen
                if (videoWidth > videoHeight) {
                    // Screen 1920x1080 with video 1280x720: r is 0.5625 and 1080 is not above
                    // 1080, so the view is 1920x1080.
                    if ((float) screenWidth * r > screenHeight - topAndBottomMargin) {
                        para.height = screenHeight - topAndBottomMargin;
                        para.width = (int) ((float) (screenHeight - topAndBottomMargin) / r);
                    } else {
                        para.height = (int) (r * screenWidth);
                        para.width = screenWidth;
                    }
                } else if (videoWidth < videoHeight) {
                    // Here r is above 1, so dividing by it narrows the view: a 1920x1080 screen
                    // with a 720x1280 video gives width 607 at full height 1080.
                    para.width = (int) ((float) (screenHeight - topAndBottomMargin) / r);
                    para.height = screenHeight - topAndBottomMargin;
                } else {
                    // A square video takes the full screen height with an equal width.
                    para.height = screenHeight - topAndBottomMargin;
                    para.width = para.height;
                }

            }
            setLayoutParams(para);
            getHolder().setFixedSize(videoWidth, videoHeight);
            setVisibility(View.VISIBLE);
        }
    }
}
