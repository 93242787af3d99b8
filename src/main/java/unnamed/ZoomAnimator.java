/*
 * Animates scale and position linearly over 200 ms toward zoomFactor times the starting scale,
 * reporting each frame through ZoomCallback. On the first update after started is set, it
 * snapshots the view's position and scale and works out the position delta. Later updates
 * interpolate, and the last one delivers the exact end values and then onZoomEnd. update returns
 * true while frames remain.
 */
package unnamed;

import android.graphics.PointF;

import vn.elvefen.gongyi_member.android.GestureImageView;

public final class ZoomAnimator implements FrameUpdateListener {
   float zoomFactor;
   ZoomCallback listener;
   float focusX;
   float focusY;
   private float startScale;
   private float deltaScale;
   private float startX;
   private float startY;
   private float deltaX;
   private float deltaY;
   boolean started = true;
   private long duration = 200L;
   long elapsed = 0L;

   @Override
   public final boolean update(GestureImageView view, long delta) {
      boolean running = false;
      if (this.started) {
         this.started = false;
         this.startX = view.positionX;
         this.startY = view.positionY;
         this.startScale = view.scale;
         // Example: startScale 1.5 with factor 2 gives deltaScale 1.5, ending at 3.
         this.deltaScale = this.zoomFactor * this.startScale - this.startScale;
         // When zooming in, the position moves away from the focus along the focus-to-position
         // line, scaled by the factor. For example, focus (100,100), position (200,100) and factor
         // 2 end at (300,100), so deltaX is 100.
         if (this.deltaScale > 0.0F) {
            FingerPair pair = new FingerPair();
            pair.setStart(new PointF(this.focusX, this.focusY));
            pair.setEnd(new PointF(this.startX, this.startY));
            pair.updateAngle();
            pair.length = this.zoomFactor * pair.updateLength();
            pair.computeEnd();
            this.deltaX = pair.end.x - this.startX;
            this.deltaY = pair.end.y - this.startY;
         } else {
            // When zooming out or staying at the same scale, the position heads to the view centre
            // instead.
            this.deltaX = view.centerX - this.startX;
            this.deltaY = view.centerY - this.startY;
         }
      }

      this.elapsed = this.elapsed + delta;
      float progress = (float) this.elapsed / this.duration;
      if (progress < 1.0F) {
         // A frame with no elapsed time reports nothing but still counts as running.
         if (progress > 0.0F) {
            float newScale = this.startScale + this.deltaScale * progress;
            float newX = this.startX + this.deltaX * progress;
            float newY = this.startY + progress * this.deltaY;
            if (this.listener != null) {
               this.listener.onZoomStep(newScale, newX, newY);
            }
         }
         running = true;
      } else {
         // Reached once elapsed reaches 200 ms; exact end values are sent so rounding in the
         // interpolation cannot leave a gap.
         float newScale = this.startScale + this.deltaScale;
         float newX = this.startX + this.deltaX;
         float newY = this.startY + this.deltaY;
         if (this.listener != null) {
            this.listener.onZoomStep(newScale, newX, newY);
            this.listener.onZoomEnd();
         }
      }

      return running;
   }
}
