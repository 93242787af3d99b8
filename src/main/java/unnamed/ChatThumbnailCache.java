package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.util.LruCache;

/**
 * Memory cache of chat image thumbnails. A ThumbnailRequest names the image: filePath is the file,
 * sizePx the thumbnail size in px and messageKey the message key the thumbnail is cached under.
 */
public final class ChatThumbnailCache {
	private static LruCache<String, ImageItem> cache;

	/** Creates the cache, an eighth of the app's memory class, unless it exists. */
	public static void ensureCache(Context context) {
		if (cache == null) {
			int memoryClass = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
			cache = new LruCache<String, ImageItem>(memoryClass * 1024 * 1024 / 8) {
				@Override
				protected int sizeOf(String key, ImageItem item) {
					return item.thumbnail.getByteCount();
				}
			};
		}
	}

	/**
	 * The cached thumbnail, or one decoded from the file now. loaded is false when the file
	 * can't be decoded (yet); such results are not cached.
	 */
	public static ImageItem load(ThumbnailRequest code) {
		ImageItem item = cache.get(code.messageKey);
		if (item == null) {
			item = new ImageItem();
			item.name = code.messageKey;
			item.path = code.filePath;
			item.thumbnailSize = code.sizePx;
			item.thumbnail = BitmapLoader.decodeScaled(code.filePath, code.sizePx, code.sizePx);
			item.loaded = item.thumbnail != null;
			if (item.loaded) {
				cache.put(code.messageKey, item);
			}
		}
		return item;
	}
}
