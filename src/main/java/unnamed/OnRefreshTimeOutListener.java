package unnamed;

/**
 * Listener PullToRefreshListView keeps for a refresh that outlasts its timeout
 * (setRefreshTimeOutListener). The list view only tests it for null.
 */
public interface OnRefreshTimeOutListener {
}
