package unnamed;

/**
 * The view that ContextGestureListener reports gestures to (VideoControllerView).
 */
public interface VideoGestureTarget {
}
