package unnamed;

import android.view.MotionEvent;
import android.view.View;

import vn.elvefen.gongyi_member.android.GestureImageView;

/**
 * The custom listener's return value is ignored. Every event still reaches the gesture handler,
 * and its result decides whether the event is consumed.
 */
public final class GestureTouchListener implements View.OnTouchListener {
    final GestureImageView view;

    public GestureTouchListener(GestureImageView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // First pass events to the optional custom listener.
        if (GestureImageView.getCustomTouchListener(view) != null) {
            GestureImageView.getCustomTouchListener(view).onTouch(v, event);
        }

        // Then pass events to the gesture handler.
        return GestureImageView.getGestureTouchListener(view).onTouch(v, event);
    }
}
