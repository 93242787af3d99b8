/*
 * Mutable pair of two strings, created empty and filled field by field.
 */
package unnamed;

public final class TextPair {
	public String first;
	public String second;

	public TextPair() {
	}
}
