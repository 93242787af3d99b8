package unnamed;

/**
 * A label made of a prefix, a number and a suffix.
 */
public final class ThumbnailRequest {
	public String prefix;
	public int number;
	public String suffix;

	/**
	 * Plain concatenation, so prefix "A", number 7 and suffix "B" give "A7B". A null part prints
	 * as "null".
	 */
	public final String combine() {
		return prefix + number + suffix;
	}
}
