/*
 * Handles double and single taps for GestureTouchHandler. A double tap marks the owner as
 * animating and resets the shared ZoomAnimator. It then picks a zoom factor relative to the
 * current scale and a focus point, based on image shape, orientation and scaled size compared with
 * fillLevel or imageLevel. Finally it starts the animation on the view. A single tap reaches
 * clickListener unless an animation is running.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import vn.elvefen.gongyi_member.android.GestureImageView;

final class TapListener extends GestureDetector.SimpleOnGestureListener {
   final GestureTouchHandler owner;
   final GestureImageView view;

   TapListener(GestureTouchHandler owner, GestureImageView view) {
      this.owner = owner;
      this.view = view;
   }

   @Override
   public final boolean onDoubleTap(MotionEvent event) {
      // Resetting started and elapsed makes ZoomAnimator re-read the view's position and scale on
      // its first frame.
      this.owner.animating = true;
      this.owner.zoomAnimator.started = true;
      this.owner.zoomAnimator.elapsed = 0L;
      float zoomFactor;
      if (this.owner.imageView.isWideImage()) {
         if (this.owner.imageView.orientation == 1) {
            if (this.owner.imageView.getScaledHeight() < this.owner.fillLevel) {
               // A factor of target divided by current scale makes the animation end at the
               // target. For example, zoomOutScale 1 from scale 2 gives 0.5, and ZoomAnimator ends
               // at 2 × 0.5 = 1.
               zoomFactor = this.owner.zoomOutScale / this.owner.scale;
               this.owner.zoomAnimator.focusX = event.getX();
               this.owner.zoomAnimator.focusY = this.owner.imageView.centerY;
            } else {
               zoomFactor = this.owner.zoomInScale / this.owner.scale;
               this.owner.zoomAnimator.focusX = this.owner.imageView.centerX;
               this.owner.zoomAnimator.focusY = this.owner.imageView.centerY;
            }
         } else {
            int scaledWidth = this.owner.imageView.getScaledWidth();
            if (scaledWidth == this.owner.imageLevel) {
               // The factor here is 4 × scale, so the end scale is 4 × scale²: scale 1 ends at 4
               // and scale 0.5 ends at 1. Steps beyond maxScale are dropped by ScaleListener.
               zoomFactor = 4.0F * this.owner.scale;
               this.owner.zoomAnimator.focusX = event.getX();
               this.owner.zoomAnimator.focusY = event.getY();
            } else if (scaledWidth < this.owner.imageLevel) {
               zoomFactor = this.owner.zoomInScale / this.owner.scale;
               this.owner.zoomAnimator.focusX = this.owner.imageView.centerX;
               // The tap keeps its vertical coordinate as focus, while the horizontal focus snaps
               // to the view centre.
               this.owner.zoomAnimator.focusY = event.getY();
            } else {
               zoomFactor = this.owner.zoomInScale / this.owner.scale;
               this.owner.zoomAnimator.focusX = this.owner.imageView.centerX;
               this.owner.zoomAnimator.focusY = this.owner.imageView.centerY;
            }
         }
      } else if (this.owner.imageView.orientation == 1) {
         int scaledHeight = this.owner.imageView.getScaledHeight();
         if (scaledHeight == this.owner.fillLevel) {
            zoomFactor = 4.0F * this.owner.scale;
            this.owner.zoomAnimator.focusX = event.getX();
            this.owner.zoomAnimator.focusY = event.getY();
         } else if (scaledHeight < this.owner.fillLevel) {
            zoomFactor = this.owner.zoomOutScale / this.owner.scale;
            this.owner.zoomAnimator.focusX = event.getX();
            this.owner.zoomAnimator.focusY = this.owner.imageView.centerY;
         } else {
            zoomFactor = this.owner.zoomOutScale / this.owner.scale;
            this.owner.zoomAnimator.focusX = this.owner.imageView.centerX;
            this.owner.zoomAnimator.focusY = this.owner.imageView.centerY;
         }
      } else if (this.owner.imageView.getScaledWidth() < this.owner.imageLevel) {
         zoomFactor = this.owner.zoomInScale / this.owner.scale;
         this.owner.zoomAnimator.focusX = this.owner.imageView.centerX;
         this.owner.zoomAnimator.focusY = event.getY();
      } else {
         zoomFactor = this.owner.zoomOutScale / this.owner.scale;
         this.owner.zoomAnimator.focusX = this.owner.imageView.centerX;
         this.owner.zoomAnimator.focusY = this.owner.imageView.centerY;
      }

      // Read by ZoomAnimator only on its first frame, when it computes the end scale and position.
      this.owner.zoomAnimator.zoomFactor = zoomFactor;
      this.owner.imageView.animationStart(this.owner.zoomAnimator);
      return true;
   }

   @Override
   public final boolean onSingleTapConfirmed(MotionEvent event) {
      boolean handled = false;
      // A tap confirmed during an animation is not passed on and returns false.
      if (!this.owner.animating && this.owner.clickListener != null) {
         this.owner.clickListener.onClick(this.view);
         handled = true;
      }

      return handled;
   }
}
