package unnamed;

/**
 * Sends a request again, once the user confirms the retry.
 */
public interface RetryAction {
    void onRetry();
}
