/*
 * State that RecordPopupWindow.updateProgress reads and writes to estimate the recording seconds
 * left from free storage and file size.
 */
package unnamed;

import android.os.Environment;

import java.io.File;

public final class RecordingLimiter {
	public long maxSize;
	public int blockDivisor; // Bytes/s

	long lastBlocksTime;
	long lastAvailableBlocks;
	long lastLengthTime;
	long lastLength;
	/**
	 * 0 until the first check; after that, 1 means file size limits and 2 means storage limits.
	 */
	int state = 0;

	File storageDir = Environment.getExternalStorageDirectory();
	public File file;
}
