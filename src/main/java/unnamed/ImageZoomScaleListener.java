/*
 * Pinch-zoom handler for ImageZoom. Each scale step multiplies currentZoom by the detector's
 * factor and clamps it to [minZoom, maxZoom]. It then recomputes the largest translation the image
 * may have, applies the scale to the shared matrix and, when shrinking, pulls the image back so no
 * gap opens at an edge. It writes the same ImageZoom fields (matrix, mode, translation limits)
 * that ImageZoomTouchListener reads while panning.
 */
package unnamed;

import android.view.ScaleGestureDetector;

import vn.elvefen.gongyi_member.view.ImageZoom;

public final class ImageZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    final ImageZoom zoom;

    private ImageZoomScaleListener(ImageZoom zoom) {
        this.zoom = zoom;
    }

    /**
     * The byte marker is ignored; this constructor only forwards to the private one.
     */
    public ImageZoomScaleListener(ImageZoom zoom, byte marker) {
        this(zoom);
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        float origScale = zoom.currentZoom;
        zoom.currentZoom *= scaleFactor;
        if (zoom.currentZoom > zoom.maxZoom) {
            zoom.currentZoom = zoom.maxZoom;
            // When the zoom is clamped, the factor is cut to the ratio that takes the old zoom
            // exactly to the limit. For example, old zoom 2.5, factor 1.6 and max 3 give
            // currentZoom 3 and factor 3 / 2.5 = 1.2, so the matrix stays consistent with
            // currentZoom.
            scaleFactor = zoom.maxZoom / origScale;
        } else if (zoom.currentZoom < zoom.minZoom) {
            zoom.currentZoom = zoom.minZoom;
            scaleFactor = zoom.minZoom / origScale;
        }

        // Largest allowed left or up shift: scaled view size minus view size minus twice
        // translateX (or translateY) scaled by the zoom. For example, width 100, zoom 2 and
        // translateX 0 give 100.
        zoom.maxTranslateX = zoom.viewWidth * zoom.currentZoom
                - zoom.viewWidth - zoom.translateX * 2 * zoom.currentZoom;
        zoom.maxTranslateY = zoom.viewHeight * zoom.currentZoom
                - zoom.viewHeight - zoom.translateY * 2
                * zoom.currentZoom;
        // When the scaled image fits inside the view on either axis, it is zoomed around the view
        // centre instead of the finger focus.
        if ((zoom.imageWidth * zoom.currentZoom <= zoom.viewWidth)
                || (zoom.imageHeight * zoom.currentZoom <= zoom.viewHeight)) {
            zoom.matrix.postScale(scaleFactor, scaleFactor, zoom.viewWidth / 2,
                    zoom.viewHeight / 2);
            if (scaleFactor < 1) {
                zoom.matrix.getValues(zoom.matrixValues);
                float x = zoom.matrixValues[2];
                float y = zoom.matrixValues[5];
                if (scaleFactor < 1) {
                    // If the width fits, only the vertical offset is pulled back into
                    // [-maxTranslateY, 0]; otherwise only the horizontal one is.
                    if (Math.round(zoom.imageWidth * zoom.currentZoom) < zoom.viewWidth) {
                        if (y < -zoom.maxTranslateY) {
                            zoom.matrix.postTranslate(0,
                                    -(y + zoom.maxTranslateY));
                        } else if (y > 0) {
                            zoom.matrix.postTranslate(0, -y);
                        }
                    } else {
                        if (x < -zoom.maxTranslateX) {
                            zoom.matrix.postTranslate(-(x + zoom.maxTranslateX), 0);
                        } else if (x > 0) {
                            zoom.matrix.postTranslate(-x, 0);
                        }
                    }
                }
            }
        } else {
            zoom.matrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(),
                    detector.getFocusY());
            zoom.matrix.getValues(zoom.matrixValues);
            float x = zoom.matrixValues[2];
            float y = zoom.matrixValues[5];
            if (scaleFactor < 1) {
                if (x < -zoom.maxTranslateX) {
                    zoom.matrix.postTranslate(-(x + zoom.maxTranslateX), 0);
                } else if (x > 0) {
                    zoom.matrix.postTranslate(-x, 0);
                }
                if (y < -zoom.maxTranslateY) {
                    zoom.matrix.postTranslate(0, -(y + zoom.maxTranslateY));
                } else if (y > 0) {
                    zoom.matrix.postTranslate(0, -y);
                }
            }
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Mode 2 marks a pinch, which lets the touch listener pan on ACTION_MOVE at any zoom.
        zoom.mode = 2;
        return true;
    }
}
