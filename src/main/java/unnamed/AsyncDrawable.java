/*
 * Bitmap drawable that shows a placeholder and weakly remembers the BitmapWorkerTask loading the
 * real image, so a view's current loader can be looked up.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;

final class AsyncDrawable extends BitmapDrawable
{
  final WeakReference<BitmapWorkerTask> taskReference;
  
  public AsyncDrawable(Resources res, Bitmap bitmap, BitmapWorkerTask task)
  {
    super(res, bitmap);
    taskReference = new WeakReference<BitmapWorkerTask>(task);
  }
}
