/*
 * Gesture listener that keeps a Context and a VideoGestureTarget given at construction but handles
 * no gesture itself. Each callback returns false or does nothing, so a GestureDetector using it
 * reports every event as unconsumed.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public final class ContextGestureListener implements GestureDetector.OnGestureListener{

    private Context context;

    private VideoGestureTarget listener;

    /**
     * Both arguments are stored as given; neither is checked for null.
     */
    public ContextGestureListener(Context context, VideoGestureTarget listener){
        this.context = context;
        this.listener = listener;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
