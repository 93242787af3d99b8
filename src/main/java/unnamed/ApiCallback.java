/*
 * Outcome callback: response text on success, otherwise an error code and message.
 */
package unnamed;

public interface ApiCallback {
    void onSuccess(String response);

    void onError(int errorCode, String message);
}
