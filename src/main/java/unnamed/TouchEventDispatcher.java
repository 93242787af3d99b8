package unnamed;

import android.view.MotionEvent;

/**
 * Any class which can directly handle touch events.
 */
public interface TouchEventDispatcher {

    /**
     * Dispatches the given touch event.
     *
     * @param event The touch event to dispatch.
     */
    void dispatchTouchEvent(MotionEvent event);
}
