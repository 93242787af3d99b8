/*
 * Each grid cell's ImageView carries an AsyncImageDrawable that is weakly linked to its
 * ImageLoadTask. getWorkerTask reads that link, so getView can cancel a load meant for another
 * position and ImageLoadTask can discard a result once the cell has been rebound. The placeholder
 * bitmap is decoded once in the constructor and shared by all cells.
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
import android.widget.GridView;
import android.widget.ImageView;

import java.util.List;

/**
 * Shows a grid of thumbnails, marking selected items with a badge. Each thumbnail loads in the
 * background.
 */
public class ImageGridAdapter extends BaseAdapter
{
  private static final String TAG = ImageGridAdapter.class.getSimpleName();
  LayoutInflater inflater;
  /**
   * Public so callers can change selection; getView reads each item's selected flag on every bind.
   */
  public List<GalleryImage> items;
  Bitmap placeholder;
  GridView grid;
  Context context;
  /**
   * Overwritten on each getView with the holder of the cell being bound.
   */
  ImageGridViewHolder holder;
  
  public ImageGridAdapter(Context context, List<GalleryImage> items, GridView grid)
  {
    this.items = items;
    this.inflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    this.grid = grid;
    placeholder = BitmapFactory.decodeResource(context.getResources(), R.drawable.album_placeholder);
    this.context = context;
  }
  
  /**
   * Returns null for a null view, any drawable other than AsyncImageDrawable, or a task already
   * collected.
   */
  static ImageLoadTask getWorkerTask(ImageView imageView)
  {
    if (imageView != null)
    {
      Drawable drawable = imageView.getDrawable();
      if ((drawable instanceof AsyncImageDrawable))
         return ((AsyncImageDrawable)drawable).taskReference.get();
    }
    return null;
  }

  public int getCount()
  {
    return items.size();
  }

  public Object getItem(int position)
  {
    return items.get(position);
  }

  public long getItemId(int position)
  {
    return position;
  }

  public View getView(int position, View convertView, ViewGroup parent)
  {
    if (convertView == null)
    {
      convertView = inflater.inflate(R.layout.image_list_item, null);
      holder = new ImageGridViewHolder(convertView);
      convertView.setTag(holder);
    }
    else
    {
      holder = (ImageGridViewHolder)convertView.getTag();
    }
    
    // Badge visibility is set in both branches so a recycled cell drops an earlier badge.
    if (items.get(position).selected)
      holder.badge.setVisibility(View.VISIBLE);
    else
      holder.badge.setVisibility(View.GONE);
    
    holder.thumbnail.setImageResource(R.drawable.album_placeholder);
    // The position is the key passed to the task and compared with itemId, where an itemId of 0
    // counts as unknown.
    long id = position;
    ImageView imageView = holder.thumbnail;
    GalleryImage item = items.get(position);
    
    // Cancel a pending load on this view unless it already loads the same position
    ImageLoadTask oldTask = getWorkerTask(imageView);
    boolean isCancel;
    if (oldTask == null)
    {
      isCancel = true;
    }
    else
    {
      long oldId = oldTask.itemId;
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
      // The new task holds the cell weakly. The drawable set next lets the task and later binds
      // recognise it as the cell's current loader.
      ImageLoadTask newTask = new ImageLoadTask(this, imageView, item);
      AsyncImageDrawable asyncDrawable = new AsyncImageDrawable(context.getResources(), placeholder, newTask);
      imageView.setImageDrawable(asyncDrawable);
      // The position reaches doInBackground as params[0].
      newTask.execute(new Long[] { Long.valueOf(id) });
    }
    
    return convertView;
  }
}
