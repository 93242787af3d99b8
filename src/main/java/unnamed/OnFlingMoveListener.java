/*
 * Receives each frame's fling displacement, which FlingAnimator computes as velocity times elapsed
 * seconds.
 */
package unnamed;

public interface OnFlingMoveListener {
    void onMove(float matrixDx, float matrixDy);
}
