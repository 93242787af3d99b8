/*
 * Loads a folder's thumbnail off the main thread from the folder's timestamp and first code, then
 * sets it on the target ImageView only if that view still carries this task's AsyncDrawable. The
 * view is held weakly so a pending load does not keep it alive.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

final class BitmapWorkerTask extends AsyncTask
{
  final GalleryFolderAdapter adapter;
  private DataBundle folder;
  private final WeakReference<ImageView> imageViewReference;
  /**
   * Stays 0 until doInBackground runs; GalleryFolderAdapter treats 0 as unknown and restarts the
   * load.
   */
  long itemId = 0L;
  
  public BitmapWorkerTask(GalleryFolderAdapter adp, ImageView imageView, DataBundle bundle)
  {
    adapter = adp;
    imageViewReference = new WeakReference<ImageView>(imageView);
    folder = bundle;
  }
  
  protected final Object doInBackground(Object[] params)
  {
    itemId = ((Long[])params)[0].longValue();
    DataBundle folder = this.folder;
    // folder.codes must hold at least one entry.
    return ImageUtils.loadThumbnail(adapter.context, folder.timestamp, folder.codes.get(0));
  }
  
  protected final void onPostExecute(Object result)
  {
    Bitmap bitmap = (Bitmap)result;
    if (isCancelled())
      bitmap = null;
    if ((imageViewReference == null) || (bitmap == null))
       return;
    ImageView imageView = imageViewReference.get();
    BitmapWorkerTask imageLoadTask = GalleryFolderAdapter.getWorkerTask(imageView);
    // A recycled view may now carry a newer task's drawable; the identity check keeps a stale
    // result from overwriting it.
    if ((this == imageLoadTask) && (imageView != null))
      imageView.setImageBitmap(bitmap);
  }
}
