/*
 * Records the velocities of the latest fling reported by a GestureDetector, overwriting earlier
 * ones, for other code to read.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {
    float velocityX;
    float velocityY;
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        this.velocityX = velocityX;
        this.velocityY = velocityY;
        return true;  // true为消费事件
    }
}
