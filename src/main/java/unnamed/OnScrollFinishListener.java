package unnamed;

/**
 * Listener ScrollNavLayout keeps for the end of its scroll (setOnScrollFinishListener). The layout
 * stores it but calls nothing on it.
 */
public interface OnScrollFinishListener {
}
