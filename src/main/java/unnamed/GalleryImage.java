package unnamed;

import android.app.Activity;

public final class GalleryImage {
	private boolean append;
	public String path;

	private String fileName;
	public int maxDuration;
	public long maxSize;

	public boolean cancelled = false;

	public Activity activity;

	/**
	 * maxSeconds is stored in maxDuration, and outDir in path. All values are kept as given, with
	 * no range or null checks.
	 */
	public GalleryImage(Activity activity, String fileName, String outDir, boolean append, long maxSize, int maxSeconds) {
		this.fileName = fileName;
		this.append = append;
		this.path = outDir;

		this.activity = activity;
		this.maxSize = maxSize;
		this.maxDuration = maxSeconds;
	}
}
