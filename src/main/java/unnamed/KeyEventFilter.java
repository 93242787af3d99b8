package unnamed;

/**
 * Decides whether a key code is accepted.
 */
public interface KeyEventFilter {
    /**
     * Returns true if the key code is accepted. The rule belongs to the implementation.
     */
    boolean accept(int keycode);
}
