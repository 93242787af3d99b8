package unnamed;

/**
 * Receives per-frame scale and position from ZoomAnimator, then a single completion call.
 */
public interface ZoomCallback {
   void onZoomStep(float scale, float x, float y);

   void onZoomEnd();
}
