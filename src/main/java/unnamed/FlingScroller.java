package unnamed;

import android.content.Context;
import android.view.animation.AnimationUtils;

/**
 * Vertical fling scroller of ScrollableLayout with constant deceleration: a fling at v px/s runs
 * v / DECELERATION seconds and travels v * v / (2 * DECELERATION) px, clamped to [minY, maxY].
 * The position follows startY + deltaY * (1 - (1 - t)^2), so the fling listener can retarget it by
 * writing finalY, deltaY and finished.
 */
public final class FlingScroller {
    /** Deceleration in dp per second squared. */
    private static final float DECELERATION = 2000f;

    private final float deceleration;
    private long startTime;
    private int duration;

    public int startY;
    public int currY;
    public int finalY;
    public int deltaY;
    public boolean finished = true;

    public FlingScroller(Context context) {
        deceleration = DECELERATION * context.getResources().getDisplayMetrics().density;
    }

    /** Duration in milliseconds of a fling at the given velocity. */
    public int computeFlingDuration(float velocity) {
        return (int) (Math.abs(velocity) * 1000f / deceleration);
    }

    public void fling(int startY, int minY, int velocityY, int maxY) {
        this.startY = startY;
        currY = startY;
        duration = computeFlingDuration(velocityY);
        float distance = velocityY * Math.abs((float) velocityY) / (2f * deceleration);
        finalY = (int) Math.max(minY, Math.min(maxY, startY + distance));
        deltaY = finalY - startY;
        startTime = AnimationUtils.currentAnimationTimeMillis();
        finished = false;
    }

    /** Updates currY; returns false once the fling had already finished. */
    public boolean computeScrollOffset() {
        if (finished) {
            return false;
        }
        long elapsed = AnimationUtils.currentAnimationTimeMillis() - startTime;
        if (elapsed < duration) {
            float remaining = 1f - (float) elapsed / duration;
            currY = startY + Math.round(deltaY * (1f - remaining * remaining));
        } else {
            currY = finalY;
            finished = true;
        }
        return true;
    }

    public void abortAnimation() {
        currY = finalY;
        finished = true;
    }
}
