package unnamed;

/**
 * Told when the user pulls a PullToRefreshListView far enough to load more.
 */
public interface OnRefreshListener {
    void onRefresh();
}
