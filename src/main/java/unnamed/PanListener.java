/*
 * Feeds each fling step into GestureTouchHandler.dragTo by offsetting the last touch point by dx
 * and dy. Flings therefore obey the same axis and bounds rules as finger drags.
 */
package unnamed;

final class PanListener implements OnFlingMoveListener {
   final GestureTouchHandler owner;

   PanListener(GestureTouchHandler owner) {
      this.owner = owner;
   }

   @Override
   public final void onMove(float dx, float dy) {
      this.owner.dragTo(this.owner.touchPoint.x + dx, this.owner.touchPoint.y + dy);
   }
}
