/*
 * Loads one GalleryImage thumbnail in the background from its activity, image id and orientation.
 * It puts the result on the cell only if the cell's drawable still links back to this task. The
 * ImageView is held weakly so a pending load does not keep the cell alive.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

final class ImageLoadTask extends AsyncTask
{
  final ImageGridAdapter adapter;
  private GalleryImage item;
  private final WeakReference<ImageView> imageViewReference;
  /**
   * Set from params[0] when doInBackground starts. Until then it stays 0, which ImageGridAdapter
   * treats as unknown.
   */
  long itemId = 0L;
  
  public ImageLoadTask(ImageGridAdapter adapter, ImageView imageView, GalleryImage item)
  {
    this.adapter = adapter;
    imageViewReference = new WeakReference<ImageView>(imageView);
    this.item = item;
  }
  
  protected final Object doInBackground(Object[] params)
  {
    itemId = ((Long[])params)[0].longValue();
    GalleryImage item = this.item;
    return ImageUtils.loadThumbnail(item.activity, item.imageId, item.orientation);
  }
  
  protected final void onPostExecute(Object result)
  {
    Bitmap bitmap = (Bitmap)result;
    if (isCancelled())
      bitmap = null;
    if ((imageViewReference == null) || (bitmap == null))
       return;
    ImageView imageView = imageViewReference.get();
    ImageLoadTask imageLoadTask = ImageGridAdapter.getWorkerTask(imageView);
    // The identity check drops results for cells rebound to another task; cancelled tasks and null
    // bitmaps have already returned above.
    if ((this == imageLoadTask) && (imageView != null))
      imageView.setImageBitmap(bitmap);
  }
}
