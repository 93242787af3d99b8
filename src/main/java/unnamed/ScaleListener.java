/*
 * Relays zoom-animation steps to GestureTouchHandler.zoomTo and drops steps outside
 * minScale..maxScale rather than clamping them. On completion it clears the animating flag and
 * settles the state through applyTransform.
 */
package unnamed;

final class ScaleListener implements ZoomCallback {
   final GestureTouchHandler owner;

   ScaleListener(GestureTouchHandler owner) {
      this.owner = owner;
   }

   @Override
   public final void onZoomStep(float scale, float x, float y) {
      if (scale <= this.owner.maxScale && scale >= this.owner.minScale) {
         this.owner.zoomTo(scale, x, y);
      }
   }

   @Override
   public final void onZoomEnd() {
      this.owner.animating = false;
      this.owner.applyTransform();
   }
}
