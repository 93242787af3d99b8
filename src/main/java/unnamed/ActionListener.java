package unnamed;

/**
 * Action run by a top-bar icon of a BaseFragmentActivity screen.
 */
public interface ActionListener {
    void onAction();
}
