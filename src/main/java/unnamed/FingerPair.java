/*
 * Represents a segment by start point, length and angle, and converts between that polar form and
 * its end point. updateLength and updateAngle derive the polar fields from start and end, and
 * computeEnd goes the other way. Callers combine these to rescale a segment about its start.
 */
package unnamed;

import android.graphics.PointF;

public final class FingerPair {
   public float length;
   public float angle;
   public final PointF start = new PointF();
   public final PointF end = new PointF();

   /**
    * The angle is in radians, as atan2 gives it. For example, start (0,0), angle 0 and length 10
    * give end (10,0).
    */
   public final void computeEnd() {
      this.end.x = this.start.x + (float) Math.cos(this.angle) * this.length;
      this.end.y = this.start.y + (float) Math.sin(this.angle) * this.length;
   }

   public final void setStart(PointF point) {
      this.start.x = point.x;
      this.start.y = point.y;
   }

   /**
    * For start (0,0) and end (3,4), dx is -3 and dy is -4, so length becomes 5.
    */
   public final float updateLength() {
      float dx = this.start.x - this.end.x;
      float dy = this.start.y - this.end.y;
      this.length = (float) Math.sqrt(dx * dx + dy * dy);
      return this.length;
   }

   public final void setEnd(PointF point) {
      this.end.x = point.x;
      this.end.y = point.y;
   }

   /**
    * Measured from start toward end, in radians within -π..π.
    */
   public final float updateAngle() {
      float startX = this.start.x;
      float startY = this.start.y;
      float endX = this.end.x;
      float endY = this.end.y;
      this.angle = (float) Math.atan2(endY - startY, endX - startX);
      return this.angle;
   }
}
