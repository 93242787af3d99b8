/*
 * Applies each animated position straight to the GestureImageView and requests a redraw. This
 * skips GestureTouchHandler's own position field and its bounds.
 */
package unnamed;

import vn.elvefen.gongyi_member.android.GestureImageView;

final class PositionListener implements PositionCallback {
   final GestureTouchHandler owner;
   final GestureImageView view;

   PositionListener(GestureTouchHandler owner, GestureImageView view) {
      this.owner = owner;
      this.view = view;
   }

   @Override
   public final void onMove(float x, float y) {
      this.view.setPosition(x, y);
      this.view.postInvalidate();
   }
}
