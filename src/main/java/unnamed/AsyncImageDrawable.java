/*
 * Bitmap drawable that shows a placeholder and weakly remembers the ImageLoadTask loading the real
 * image, so ImageGridAdapter can find a cell's current loader.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;

final class AsyncImageDrawable extends BitmapDrawable
{
  final WeakReference<ImageLoadTask> taskReference;
  
  public AsyncImageDrawable(Resources resources, Bitmap bitmap, ImageLoadTask task)
  {
    super(resources, bitmap);
    taskReference = new WeakReference<ImageLoadTask>(task);
  }
}
