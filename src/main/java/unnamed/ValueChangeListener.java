package unnamed;

/**
 * The listener interface for receiving value change events.
 */
public interface ValueChangeListener {

    /**
     * On value changed.
     */
    void onValueChanged(int oldVal, int newVal);
}
