package unnamed;

import android.app.Activity;

public final class GalleryImage {
	private boolean append;
	public String path;

	private String fileName;
	public int orientation;
	public long imageId;

	public boolean selected = false;

	public Activity activity;

	/**
	 * imageId is the MediaStore _ID and orientation its ORIENTATION, and outDir is stored in path.
	 * All values are kept as given, with no range or null checks.
	 */
	public GalleryImage(Activity activity, String fileName, String outDir, boolean append, long imageId, int orientation) {
		this.fileName = fileName;
		this.append = append;
		this.path = outDir;

		this.activity = activity;
		this.imageId = imageId;
		this.orientation = orientation;
	}
}
