package unnamed;

import android.view.MotionEvent;

/**
 * Helper class which will dispatch a modified {@link MotionEvent} to a {@link TouchEventDispatcher}, replacing the original action.
 */
public final class TouchActionDispatcher {

    final TouchEventDispatcher dispatcher;

    public TouchActionDispatcher(TouchEventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void dispatchWithAction(MotionEvent event, int action) {
        final int oldAction = event.getAction();

        // The event's action is changed only for this dispatch and restored afterwards, so the
        // caller's event keeps its action.
        event.setAction(action);
        dispatcher.dispatchTouchEvent(event);
        event.setAction(oldAction);
    }
}
