/*
 * Lists photo folders with a name, item count, selection badge and a thumbnail that
 * BitmapWorkerTask loads in the background. Each thumbnail view carries an AsyncDrawable that
 * points weakly at its loader. getWorkerTask reads that link back, so getView can cancel a load
 * meant for another position and BitmapWorkerTask can drop a result whose view has moved on. The
 * placeholder bitmap is decoded once and shared by every AsyncDrawable.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

public class GalleryFolderAdapter extends BaseAdapter
{
  private static final String TAG = GalleryFolderAdapter.class.getSimpleName();
  Context context;
  private List<DataBundle> folders;
  private LayoutInflater inflater;
  private Bitmap placeholder;
  /**
   * Overwritten on each getView with the holder of the row being bound.
   */
  GalleryFolderViewHolder holder;
  
  public GalleryFolderAdapter(Context context, List<DataBundle> folders)
  {
    this.folders = folders;
    this.inflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    placeholder = BitmapFactory.decodeResource(context.getResources(), R.drawable.album_placeholder);
    this.context = context;
  }

  /**
   * Returns null for a null view, a drawable that is not an AsyncDrawable, or a task already
   * collected.
   */
  static BitmapWorkerTask getWorkerTask(ImageView imageView)
  {
    if (imageView != null)
    {
      Drawable drawable = imageView.getDrawable();
      if ((drawable instanceof AsyncDrawable))
        return ((AsyncDrawable)drawable).taskReference.get();
    }
    return null;
  }

  public int getCount()
  {
    return folders.size();
  }

  public Object getItem(int position)
  {
    return folders.get(position);
  }

  public long getItemId(int position)
  {
    return position;
  }
  
  public View getView(int position, View view, ViewGroup parent)
  {
    if (view == null)
    {
      view = inflater.inflate(R.layout.image_folder_item, null);
      holder = new GalleryFolderViewHolder(view);
      view.setTag(holder);
    }
    else
    {
      holder = (GalleryFolderViewHolder)view.getTag();
    }
    DataBundle folder = folders.get(position);
    holder.name.setText(folder.title);
    // Formats the size of the folder's items list into the string resource.
    holder.count.setText(context.getResources().getString(R.string.gallery_folder_item_files_number, new Object[] { Integer.valueOf(folder.items.size()) }));
    // Badge visibility is set in both branches so a recycled row drops an earlier badge.
    if (folder.selected)
      holder.badge.setVisibility(View.VISIBLE);
    else
      holder.badge.setVisibility(View.GONE);
    // A folder with no items is bound without a thumbnail load, so a recycled view shows only this folder.
    if (folder.items.size() > 0)
    {
      new StringBuilder("GalleryFolderAdapter album = ").append(folder);
      // The position is the task key. Position 0 gives itemId 0, which the check below treats as
      // unknown.
      long id = position;
      ImageView imageView = holder.thumbnail;

      // Cancel a pending load on this view unless it already loads the same position
      BitmapWorkerTask oldTask = getWorkerTask(imageView);
      boolean isCancel;
      if (oldTask == null)
      {
        isCancel = true;
      }
      else
      {
        long oldId = oldTask.itemId;
        // itemId is 0 both for position 0 and for a task whose doInBackground has not started, so
        // either case restarts the load. Example: a view loading position 5 that is bound to 5
        // again keeps its task, but bound to 7 it cancels the task and starts a new one.
        if ((oldId == 0L) || (oldId != id))
        {
          oldTask.cancel(true);
          isCancel = true;
        }
        else
        {
          isCancel = false;
        }
      }

      if (isCancel)
      {
        // Shows the resource placeholder at once. The AsyncDrawable set next also shows the
        // placeholder bitmap but carries the link to the new task.
        imageView.setImageResource(R.drawable.album_placeholder);
        BitmapWorkerTask task = new BitmapWorkerTask(this, imageView, folder);
        AsyncDrawable drawable = new AsyncDrawable(context.getResources(), placeholder, task);
        imageView.setImageDrawable(drawable);
        // The position reaches doInBackground as params[0].
        task.execute(new Long[] { Long.valueOf(id) });
      }
    }
    else
    {
      // Cancels any load left from an earlier folder so its result is dropped rather than painted
      // over this folder's placeholder.
      BitmapWorkerTask oldTask = getWorkerTask(holder.thumbnail);
      if (oldTask != null)
        oldTask.cancel(true);
      holder.thumbnail.setImageResource(R.drawable.album_placeholder);
    }
    return view;
  }
}
