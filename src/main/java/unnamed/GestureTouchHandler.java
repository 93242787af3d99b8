/*
 * Turns touch events on a GestureImageView into panning, pinch zoom, fling and double-tap zoom.
 * onTouch first offers each event to the tap detector, then feeds single-pointer events to the
 * scroll detector to start a fling. It handles down, move and up itself. One pointer drags through
 * dragTo, two pointers zoom through zoomTo, and lifting the finger settles the state in
 * applyTransform. The listeners built in the constructor call back into dragTo, zoomTo and
 * applyTransform while animations run. imagePosition and scale mirror what is pushed to the view,
 * bounded by minX..maxX and minY..maxY.
 */
package unnamed;

import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import vn.elvefen.gongyi_member.android.GestureImageView;

public final class GestureTouchHandler implements View.OnTouchListener {
   GestureImageView imageView;

   private FlingGestureListener gestureState;
   /**
    * Receives the velocities captured by gestureState and is run by the view as the fling
    * animation.
    */
   private FlingAnimator gestureUpdate;
   private GestureDetector scrollDetector;
   private GestureDetector tapDetector;
   /**
    * Package-visible so TapListener can set its factor, focus and reset fields before each
    * double-tap zoom.
    */
   ZoomAnimator zoomAnimator;
   private PositionAnimator positionAnimator;
   private ImageChangeListener changeListener;
   private int viewWidth;
   private int viewHeight;

   // Temp vars
   final PointF touchPoint = new PointF();
   /**
    * The pointer position dragTo last moved from; deltas are measured against it.
    */
   private final PointF lastTouch = new PointF();
   /**
    * The position handed to the view's setPosition; an axis that fits the view is held at centerX
    * or centerY.
    */
   private final PointF imagePosition = new PointF();
   private final PointF pinchMidpoint = new PointF();
   /**
    * Segment from the pinch midpoint to the image position, with its length divided by
    * previousScale so it can be rescaled to any pinch scale.
    */
   private final FingerPair startPinch = new FingerPair();
   private final FingerPair currentPinch = new FingerPair();
   /**
    * Zero means the next two-pointer move sets up the pinch; applyTransform resets it to zero.
    */
   private float initialPinchDistance;

   // States
   private boolean touchDown = false;
   /**
    * While true, onTouch swallows every event; TapListener sets it and ScaleListener.onZoomEnd
    * clears it.
    */
   boolean animating = false;
   /**
    * Scale at the end of the last gesture; each pinch multiplies it by the finger-distance ratio.
    */
   private float previousScale = 1f;// Last scale value

   // Visible values
   float scale = 1f;// Current scale

   public float maxScale = 5;
   public float minScale = .25f;

   /**
    * Scales the image is snapped to when it fits the view on both axes, chosen by isWideImage.
    */
   public float zoomInScale = 1f;
   public float zoomOutScale = 1f;

   /**
    * Compared by TapListener with the view's scaled width and height to pick a double-tap target.
    */
   public int imageLevel = 0;
   public int fillLevel = 0;

   private float centerX = 0f;
   private float centerY = 0f;

   private float baseScale = 0f;

   private int imageWidth;
   private int imageHeight;
   /**
    * Only an axis on which the scaled image is larger than the view can be dragged.
    */
   private boolean overflowX = false;
   private boolean overflowY = false;
   /**
    * These start spanning the whole view; updateBounds rewrites an axis only while that axis
    * overflows.
    */
   private float minX = 0;
   private float minY = 0;
   private float maxX = 0;
   private float maxY = 0;
   /**
    * Set once two pointers move; it blocks single-pointer dragging until applyTransform runs on
    * the next finger up.
    */
   private boolean multiTouch = false;

   public View.OnClickListener clickListener;

   /**
    * Copies the view's current scale and position so the handler starts in step with it, points
    * the animator callbacks back at this handler, and computes the first bounds.
    */
   public GestureTouchHandler(GestureImageView imageView, int viewWidth, int viewHeight) {
      this.imageView = imageView;
      this.viewWidth = viewWidth;
      this.viewHeight = viewHeight;

      centerX = viewWidth / 2.0f;
      centerY = viewHeight / 2.0f;
      imageWidth = imageView.getImageWidth();
      imageHeight = imageView.getImageHeight();
      baseScale = imageView.scale;
      scale = baseScale;
      previousScale = baseScale;

      maxX = viewWidth;
      maxY = viewHeight;
      minX = 0;
      minY = 0;

      imagePosition.x = imageView.positionX;
      imagePosition.y = imageView.positionY;

      gestureState = new FlingGestureListener();
      gestureUpdate = new FlingAnimator();
      zoomAnimator = new ZoomAnimator();
      positionAnimator = new PositionAnimator();
      gestureUpdate.listener = new PanListener(this);
      zoomAnimator.zoomFactor = 2;
      zoomAnimator.listener = new ScaleListener(this);
      positionAnimator.listener = new PositionListener(this, imageView);

      tapDetector = new GestureDetector(imageView.getContext(), new TapListener(this, imageView));
      scrollDetector = new GestureDetector(imageView.getContext(), gestureState);

      changeListener = imageView.imageChangeListener;

      updateBounds();
   }

   /**
    * Keeps each axis of imagePosition inside its min..max bounds.
    */
   private void clampPosition() {

      if (this.imagePosition.x < minX) {
         this.imagePosition.x = minX;
      } else if (this.imagePosition.x > maxX) {
         this.imagePosition.x = maxX;
      }

      if (this.imagePosition.y < minY) {
         this.imagePosition.y = minY;
      } else if (this.imagePosition.y > maxY) {
         this.imagePosition.y = maxY;
      }
   }

   // Updates position maximums based
   // on current image scale
   private void updateBounds() {
      // Example: a 400-pixel-wide image at scale 1.5 is 600 wide in a 480 view, so dx is 60. With
      // centerX at 240, x may range from 180 to 300.
      int scaleWidth = Math.round(imageWidth * this.scale);
      int scaleHeight = Math.round(imageHeight * this.scale);

      overflowX = scaleWidth > viewWidth;
      overflowY = scaleHeight > viewHeight;

      if (overflowX) {
         float dx = (scaleWidth - viewWidth) / 2f;
         minX = centerX - dx;
         maxX = centerX + dx;
      }

      if (overflowY) {
         float dy = (scaleHeight - viewHeight) / 2f;
         minY = centerY - dy;
         maxY = centerY + dy;
      }
   }

   /**
    * Runs on finger up and at the end of a zoom animation. It resets pinch state, makes the
    * current scale the new baseline and re-centres non-overflowing axes. When the image fits on
    * both axes, it snaps the scale to zoomInScale or zoomOutScale.
    */
   protected final void applyTransform() {
      multiTouch = false;
      initialPinchDistance = 0;
      previousScale = scale;

      if (!overflowX) {
         this.imagePosition.x = this.centerX;
      }

      if (!overflowY) {
         this.imagePosition.y = this.centerY;
      }

      clampPosition();

      if (!overflowX && !overflowY) {
         if (this.imageView.isWideImage()) {
            scale = zoomInScale;
            previousScale = zoomInScale;
         } else {
            scale = zoomOutScale;
            previousScale = zoomOutScale;
         }
      }

      this.imageView.setScale(scale);
      this.imageView.setPosition(this.imagePosition.x, this.imagePosition.y);

      if (changeListener != null) {
         float x = this.imagePosition.x;
         float y = this.imagePosition.y;
      }
      // postInvalidate lets this redraw request come from animation callbacks as well as from
      // touch handling.
      this.imageView.postInvalidate();
   }

   /**
    * Clamps scale to minScale..maxScale. The focus becomes the new position only when no clamping
    * happened, so a request of 6 with maxScale 5 sets scale 5 and keeps the old position. Bounds
    * are recomputed so later drags use the new limits.
    */
   protected final void zoomTo(float scale, float focusX, float focusY) {
      this.scale = scale;

      if (this.scale > maxScale) {
         this.scale = maxScale;
      } else if (this.scale < minScale) {
         this.scale = minScale;
      } else {
         this.imagePosition.x = focusX;
         this.imagePosition.y = focusY;
      }

      updateBounds();
      this.imageView.setScale(this.scale);
      this.imageView.setPosition(this.imagePosition.x, this.imagePosition.y);

      if (changeListener != null) {
         float x = this.imagePosition.x;
         float y = this.imagePosition.y;
      }
      this.imageView.postInvalidate();
   }

   /**
    * Moves the position by the pointer's change since lastTouch, only on overflowing axes, then
    * clamps. For example, lastTouch (100,100) and x 110 add 10 to x. It returns true only when the
    * pointer moved and at least one axis overflows.
    */
   protected final boolean dragTo(float x, float y) {
      this.touchPoint.x = x;
      this.touchPoint.y = y;

      float deltaX = this.touchPoint.x - this.lastTouch.x;
      float deltaY = this.touchPoint.y - this.lastTouch.y;

      if (deltaX != 0 || deltaY != 0) {
         if (overflowX) {
            this.imagePosition.x += deltaX;
         }

         if (overflowY) {
            this.imagePosition.y += deltaY;
         }

         clampPosition();
         lastTouch.x = touchPoint.x;
         lastTouch.y = touchPoint.y;

         if (overflowX || overflowY) {
            this.imageView.setPosition(imagePosition.x, imagePosition.y);
            if (changeListener != null) {
               float newX = imagePosition.x;
               float newY = imagePosition.y;
            }
            return true;
         }
      }

      return false;
   }

   @Override
   public final boolean onTouch(View v, MotionEvent event) {
      // Events are swallowed entirely during an animation, so a finger up at that time does not
      // reach applyTransform.
      if (animating) {
         return true;
      } else if (tapDetector.onTouchEvent(event)) {
         return true;
      } else {
         // When the scroll detector consumes a single-pointer event, the velocities gestureState
         // captured are copied into gestureUpdate and handed to the view as an animation;
         // PanListener turns its steps into dragTo calls.
         if (event.getPointerCount() == 1 && this.scrollDetector.onTouchEvent(event)) {
            gestureUpdate.velocityX = gestureState.velocityX;
            gestureUpdate.velocityY = gestureState.velocityY;
            this.imageView.animationStart(gestureUpdate);
         }

         // Actions 1, 0 and 2 are ACTION_UP, ACTION_DOWN and ACTION_MOVE. Because getAction is
         // compared unmasked, extra-pointer down and up events match none of them.
         if (event.getAction() == 1) {
            applyTransform();
         } else if (event.getAction() == 0) {
            // A new touch clears the view animator's running flag before a drag starts from this
            // point.
            if (this.imageView.animator != null) {
               this.imageView.animator.animating = false;
            }

            lastTouch.x = event.getX();
            lastTouch.y = event.getY();
            if (changeListener != null) {
               float x = this.lastTouch.x;
               float y = this.lastTouch.y;
            }

            touchDown = true;
         } else if (event.getAction() == 2) {
            if (event.getPointerCount() > 1) {
               multiTouch = true;
               if (initialPinchDistance > 0) {
                  currentPinch.start.x = event.getX(0);
                  currentPinch.start.y = event.getY(0);
                  currentPinch.end.x = event.getX(1);
                  currentPinch.end.y = event.getY(1);

                  this.currentPinch.updateLength();
                  float currentDistance = this.currentPinch.length;
                  // Moved enough to have a new scale
                  if (initialPinchDistance != currentDistance) {
                     // Example: initial distance 200, current 300 and previousScale 1.2 give
                     // multiplier 1.5 and pinchScale 1.8. A pinchScale above maxScale is ignored,
                     // while one below minScale is clamped by zoomTo.
                     float multiplier = currentDistance / initialPinchDistance;
                     float pinchScale = multiplier * previousScale;

                     // Make sure we are within scale limits
                     if (pinchScale <= maxScale) {
                        // Reset the pinch to get a new position
                        startPinch.length *= pinchScale;// This is where we
                                                        // want to be
                        // Compute a new end position for the current base
                        // start/length
                        startPinch.computeEnd();
                        // Now reset length so we have distance to move to this
                        // new end
                        startPinch.length /= pinchScale;

                        // startPinch was scaled up to find the new end, then its length was
                        // divided back, so the stored baseline survives for the next move. For
                        // example, a stored 50 with pinchScale 3 places the position 150 from the
                        // midpoint, along the original angle.
                        this.zoomTo(pinchScale, startPinch.end.x, startPinch.end.y);
                     }
                  }
               } else {
                  // SETUP FOR MULTI POINT (AFTER DOWN MOVEMENT)
                  float dx = event.getX(0) - event.getX(1);
                  float dy = event.getY(0) - event.getY(1);
                  // The first two-pointer move only records the finger distance and the
                  // midpoint-to-position segment; no zoom happens on this event.
                  initialPinchDistance = (float) Math.sqrt(dx * dx + dy * dy);
                  PointF midpoint = this.pinchMidpoint;
                  float firstX = event.getX(0);
                  float firstY = event.getY(0);
                  float secondX = event.getX(1);
                  float secondY = event.getY(1);
                  midpoint.x = (firstX + secondX) / 2.0F;
                  midpoint.y = (firstY + secondY) / 2.0F;
                  this.startPinch.setStart(this.pinchMidpoint);
                  this.startPinch.setEnd(imagePosition);
                  this.startPinch.updateLength();
                  this.startPinch.updateAngle();
                  // Example: a distance of 100 at previousScale 2 is stored as 50, so multiplying
                  // by any pinch scale gives the distance for that scale.
                  this.startPinch.length /= this.previousScale;
               }
               // MOVE ONE POINTER
            } else if (!touchDown) {
               // HANDLE MULTI POINTER --> ONE
               // --> DOWN
               touchDown = true;
               // Reseeds lastTouch from the pointer and imagePosition from the view, so the next
               // move drags from here instead of jumping.
               lastTouch.x = event.getX();
               lastTouch.y = event.getY();
               imagePosition.x = imageView.positionX;
               imagePosition.y = imageView.positionY;
               // --> MOVE
            } else if (!multiTouch && this.dragTo(event.getX(), event.getY())) {
               // Reached only when no second pointer has moved since the last finger up.
               this.imageView.postInvalidate();
            }
         }

         return true;
      }
   }
}
