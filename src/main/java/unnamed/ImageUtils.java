package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.provider.MediaStore;

/**
 * Gallery image helpers.
 */
public final class ImageUtils {

	/**
	 * MediaStore thumbnail (MINI_KIND) of the image with the given id, turned by its orientation in
	 * degrees; null when the media store has none.
	 */
	public static Bitmap loadThumbnail(Context context, long imageId, int orientation) {
		Bitmap thumbnail = MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), imageId,
				MediaStore.Images.Thumbnails.MINI_KIND, null);
		if (thumbnail == null || orientation == 0) {
			return thumbnail;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(orientation);
		return Bitmap.createBitmap(thumbnail, 0, 0, thumbnail.getWidth(), thumbnail.getHeight(), matrix, true);
	}
}
