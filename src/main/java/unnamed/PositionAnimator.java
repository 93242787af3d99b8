/*
 * Moves the view's position linearly over 100 ms, from where it is at the first update to targetX,
 * targetY, and reports each step through a PositionCallback. update returns true while frames
 * remain and false once the exact target has been delivered.
 */
package unnamed;

import vn.elvefen.gongyi_member.android.GestureImageView;

public final class PositionAnimator implements FrameUpdateListener {
   PositionCallback listener;
   private float startX;
   private float startY;
   private float targetX;
   private float targetY;
   private boolean first = true;
   private long duration = 100L;
   private long elapsed = 0L;

   @Override
   public final boolean update(GestureImageView view, long delta) {
      boolean running = false;
      this.elapsed += delta;
      // The start is captured on the first update, and neither first nor elapsed is reset in this
      // class.
      if (this.first) {
         this.first = false;
         this.startX = view.positionX;
         this.startY = view.positionY;
      }

      if (this.elapsed < this.duration) {
         // Example: 50 ms elapsed of 100 moves x halfway, so going from 0 to 200 reports 100.
         float progress = (float) this.elapsed / this.duration;
         float x = this.startX + (this.targetX - this.startX) * progress;
         float y = this.startY + progress * (this.targetY - this.startY);
         if (this.listener != null) {
            this.listener.onMove(x, y);
         }

         running = true;
      } else if (this.listener != null) {
         this.listener.onMove(this.targetX, this.targetY);
      }

      return running;
   }
}
