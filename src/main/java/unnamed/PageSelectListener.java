package unnamed;

/**
 * The listener interface for receiving pageSelect events.
 */
public interface PageSelectListener {

    /**
     * On page selected.
     *
     * @param position the position
     */
    void onPageSelected(int position);
}
