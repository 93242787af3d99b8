package unnamed;

/**
 * A {@link SnapPolicy} which snaps to either 0 or maxScroll, depending on whether currentPosition
 * lies below the midpoint of maxScroll.
 */
public final class DefaultSnapPolicy implements SnapPolicy {

    @Override
    public int snapPosition(int currentPosition, int maxScroll) {
        // With maxScroll 300 the middle is 150, so 149 snaps to 0 and 150 snaps to 300.
        final int middle = maxScroll / 2;
        final boolean scrollingUp = (currentPosition < middle);

        return scrollingUp ? 0 : maxScroll;
    }

    @Override
    public int snapPosition(boolean scrollingToward, int maxScroll) {
        // A true flag always snaps to 0.
        return scrollingToward ? 0 : maxScroll;
    }
}
