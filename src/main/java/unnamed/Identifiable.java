/*
 * Gives each list item a string id that MessageList uses as its map key.
 */
package unnamed;

public interface Identifiable {
	String getId();
}
