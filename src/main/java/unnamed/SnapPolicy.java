package unnamed;

/**
 * Interface for defining how a scrollable container will snap to specific expected positions when scrolling.
 */
public interface SnapPolicy {
    /**
     * Calculates a desired scroll position for a governed container.
     *
     * @param currentPosition The current position of the container's scroll offset.
     * @param maxScroll       The container's maximum scroll offset.
     * @return                A scroll position for the container which it should scroll to.
     */
    int snapPosition(int currentPosition, int maxScroll);

    /**
     * Calculates a desired scroll position for a governed container.
     *
     * @param scrollingToward Whether the container is scrolling toward 0.
     * @param maxScroll       The container's maximum scroll offset.
     * @return                A scroll position for the container which it should scroll to.
     */
    int snapPosition(boolean scrollingToward, int maxScroll);
}
