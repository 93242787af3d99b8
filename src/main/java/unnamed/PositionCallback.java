/*
 * Receives each interpolated position produced by PositionAnimator.
 */
package unnamed;

public interface PositionCallback {
   void onMove(float x, float y);
}
