/*
 * Callbacks for incoming chat messages and for users' status changes.
 */
package unnamed;

public interface ChatEventListener {
    void onMessage(String from, int mediaType);
    void onMessageWithExtra(String from, int mediaType, int format);
    void onStatusChanged(String userId, int status);
}
