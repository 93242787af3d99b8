package unnamed;

/**
 * The listener interface for receiving stateChange events.
 */
public interface StateChangeListener {

    /**
     * On state changed.
     */
    public void onStateChanged(boolean isOpen);
}
