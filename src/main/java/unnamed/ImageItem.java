package unnamed;

import android.graphics.Bitmap;

/**
 * Image entry for a list; selected starts false.
 */
public final class ImageItem {
	public Bitmap thumbnail;
	public String name;
	public int index;
	public String path;
	public boolean selected = false;
}
