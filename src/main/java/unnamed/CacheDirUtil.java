package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Directories of chat media under the app's external cache directory. The paths end with a
 * separator, so a file name can be appended directly.
 */
public final class CacheDirUtil {

	/** Voice messages, recorded and received. */
	public static String getVoiceDir(Context context) {
		return getDir(context, "voice");
	}

	/** Chat images, sent and received. */
	public static String getImageDir(Context context) {
		return getDir(context, "image");
	}

	private static String getDir(Context context, String name) {
		File dir = new File(context.getExternalCacheDir(), name);
		dir.mkdirs();
		return dir.getPath() + File.separator;
	}

	/** JPEG bytes of the bitmap at full quality. */
	public static byte[] bitmapToBytes(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		return out.toByteArray();
	}
}
