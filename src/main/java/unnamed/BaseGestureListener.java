/*
 * Abstract adapter for GestureDetector.OnGestureListener in which each callback either does
 * nothing or returns false, so no event is consumed. Subclasses override only the gestures they
 * need, as the scrollable layout's scroll and fling listeners do.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * The Base class BaseGestureListener.
 */
public abstract class BaseGestureListener implements
        GestureDetector.OnGestureListener
{

    @Override
    public boolean onDown(MotionEvent e)
    {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e)
    {

    }

    @Override
    public void onShowPress(MotionEvent e)
    {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e)
    {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY)
    {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY)
    {
        return false;
    }
}
