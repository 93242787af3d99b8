/*
 * A Drawable helper variant that forwards layout-direction get and set calls straight to the
 * platform Drawable methods, and returns each drawable unchanged from unwrap.
 */
package unnamed;

import android.graphics.drawable.Drawable;

final class DrawableLayoutDirectionImpl extends DrawableCompatLollipop {

    DrawableLayoutDirectionImpl() {
    }

    @Override
    public boolean setLayoutDirection(Drawable drawable, int layoutDirection) {
        return drawable.setLayoutDirection(layoutDirection);
    }

    @Override
    public Drawable unwrap(Drawable drawable) {
        return drawable;
    }

    @Override
    public int getLayoutDirection(Drawable drawable) {
        return drawable.getLayoutDirection();
    }
    
}
