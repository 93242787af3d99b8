package unnamed;

/**
 * A chat image thumbnail to load: the file path, the size in px and the message key.
 */
public final class ThumbnailRequest {
	public String filePath;
	public int sizePx;
	public String messageKey;

	/**
	 * Plain concatenation, so filePath "A", sizePx 7 and messageKey "B" give "A7B". A null part prints
	 * as "null".
	 */
	public final String combine() {
		return filePath + sizePx + messageKey;
	}
}
