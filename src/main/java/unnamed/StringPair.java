/*
 * Mutable pair of two strings, created empty and filled field by field.
 */
package unnamed;

public final class StringPair {
	public String first;
	public String second;

	public StringPair() {
	}
}
