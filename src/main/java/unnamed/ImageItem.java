package unnamed;

import android.graphics.Bitmap;

/**
 * Image entry for a list; loaded starts false.
 */
public final class ImageItem {
	public Bitmap thumbnail;
	public String name;
	public int thumbnailSize;
	public String path;
	public boolean loaded = false;
}
