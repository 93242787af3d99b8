package unnamed;

import vn.elvefen.gongyi_member.android.GestureImageView;

public final class FlingAnimator implements FrameUpdateListener {
    private float friction = 0.95f;
    private float minVelocity = 10;

    float velocityX;
    float velocityY;

    OnFlingMoveListener listener;

    @Override
    public boolean update(GestureImageView view, long deltaTimeMillis) {
        // Example: at 1000 px/s with a 16 ms frame, this moves 16 px and the next velocity is 950.
        // Animation continues while either axis stays above 10.
        float deltaTimeSeconds = deltaTimeMillis / 1000.0f;
        float moveX = velocityX * deltaTimeSeconds;
        float moveY = velocityY * deltaTimeSeconds;
        velocityX *= friction;
        velocityY *= friction;

        // check end condition
        boolean more = Math.abs(velocityX) > minVelocity ||
                Math.abs(velocityY) > minVelocity;

        // notify listener
        if (listener != null) listener.onMove(moveX, moveY);

        return more;
    }
}
