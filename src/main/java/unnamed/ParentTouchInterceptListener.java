/*
 * A touch listener that keeps a gesture inside the view instead of letting its parent take it. On
 * press it asks the parent not to intercept, and on release it allows interception again.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import vn.elvefen.gongyi_member.activity.HerbNameActivity;

public final class ParentTouchInterceptListener implements View.OnTouchListener {

    final HerbNameActivity activity;

    public ParentTouchInterceptListener(HerbNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            v.getParent().requestDisallowInterceptTouchEvent(true);
            break;
        case MotionEvent.ACTION_UP:
            v.getParent().requestDisallowInterceptTouchEvent(false);
            break;
        }
        v.onTouchEvent(event);
        // The view handles every event itself before it is marked as consumed by returning true.
        return true;
    }
}
