/*
 * Per-frame callback whose return value decides whether another frame follows.
 */
package unnamed;

import vn.elvefen.gongyi_member.android.GestureImageView;

public interface FrameUpdateListener {

    boolean update(GestureImageView view, long deltaTimeMillis);
}
