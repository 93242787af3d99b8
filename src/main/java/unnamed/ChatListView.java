package unnamed;

/**
 * The chat list screen, refreshed when a message from a listed contact arrives.
 */
public interface ChatListView {
    void refresh();
}
