/*
 * Kinds of pending post: none, a photo, or a status update.
 */
package unnamed;

public enum PostMode {
    NONE, POST_PHOTO, POST_STATUS_UPDATE;

    private PostMode() {
    }
}
