package unnamed;

/**
 * Listener a GestureImageView can carry for changes of its image position or scale
 * (GestureImageView.imageChangeListener). GestureTouchHandler reads it but calls nothing on it.
 */
public interface ImageChangeListener {
}
