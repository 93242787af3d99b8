/*
 * Touch handler for ImageZoom that first feeds every event to the view's scale detector, then pans
 * the image matrix on drag and treats a short tap as a click. It reads the matrix's x and y
 * translation (values 2 and 5) and corrects each move so the offsets stay within [-maxTranslateX,
 * 0] and [-maxTranslateY, 0], the limits set by the scale listener. The shared mode field links
 * the two listeners: 0 after release, 1 for a one-finger press, 2 for a pinch.
 */
package unnamed;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import vn.elvefen.gongyi_member.view.ImageZoom;

public final class ImageZoomTouchListener implements View.OnTouchListener {
    final ImageZoom zoom;

    public ImageZoomTouchListener(ImageZoom zoom) {
        this.zoom = zoom;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        zoom.scaleDetector.onTouchEvent(event);
        zoom.matrix.getValues(zoom.matrixValues);
        float x = zoom.matrixValues[2];
        float y = zoom.matrixValues[5];
        final PointF curr = new PointF(event.getX(), event.getY());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                zoom.lastPoint.set(event.getX(), event.getY());
                zoom.startPoint.set(zoom.lastPoint);
                zoom.mode = 1;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // A one-finger drag pans only when zoomed beyond minZoom; during a pinch, panning
                // always applies.
                if (zoom.mode == 2
                        || (zoom.mode == 1 && zoom.currentZoom > zoom.minZoom)) {
                    float deltaX = curr.x - zoom.lastPoint.x;
                    float deltaY = curr.y - zoom.lastPoint.y;
                    float scaleWidth = Math.round(zoom.imageWidth * zoom.currentZoom);
                    float scaleHeight = Math.round(zoom.imageHeight * zoom.currentZoom);
                    // When the scaled image is narrower than the view, horizontal movement is
                    // dropped and only y is clamped. For example, y = -10 and deltaY = 15 give 5 >
                    // 0, so deltaY becomes 10 and the image stops at its top edge.
                    if (scaleWidth < zoom.viewWidth) {
                        deltaX = 0;
                        if (y + deltaY > 0) {
                            deltaY = -y;
                        } else if (y + deltaY < -zoom.maxTranslateY) {
                            deltaY = -(y + zoom.maxTranslateY);
                        }
                    } else if (scaleHeight < zoom.viewHeight) {
                        deltaY = 0;
                        if (x + deltaX > 0) {
                            deltaX = -x;
                        } else if (x + deltaX < -zoom.maxTranslateX) {
                            deltaX = -(x + zoom.maxTranslateX);
                        }
                    } else {
                        if (x + deltaX > 0) {
                            deltaX = -x;
                        } else if (x + deltaX < -zoom.maxTranslateX) {
                            deltaX = -(x + zoom.maxTranslateX);
                        }
                        if (y + deltaY > 0) {
                            deltaY = -y;
                        } else if (y + deltaY < -zoom.maxTranslateY) {
                            deltaY = -(y + zoom.maxTranslateY);
                        }
                    }
                    zoom.matrix.postTranslate(deltaX, deltaY);
                    // lastPoint advances only when a pan is applied, so each delta is measured
                    // from the last applied position.
                    zoom.lastPoint.set(curr.x, curr.y);
                }
                break;
            }

            case MotionEvent.ACTION_UP:
                zoom.mode = 0;
                int xDiff = (int) Math.abs(curr.x - zoom.startPoint.x);
                int yDiff = (int) Math.abs(curr.y - zoom.startPoint.y);
                // A release within 3 pixels of the press point on both axes counts as a tap and
                // triggers the view's click handling.
                if (xDiff < 3 && yDiff < 3)
                    zoom.performClick();
                break;

            case MotionEvent.ACTION_POINTER_UP:
                zoom.mode = 0;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                zoom.lastPoint.set(event.getX(), event.getY());
                zoom.startPoint.set(zoom.lastPoint);
                zoom.mode = 2;
                break;
        }

        zoom.setImageMatrix(zoom.matrix);
        zoom.invalidate();
        return true;
    }
}
