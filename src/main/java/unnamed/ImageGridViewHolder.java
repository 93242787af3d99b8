/*
 * Caches a grid cell's thumbnail and selection badge views so ImageGridAdapter looks them up once
 * per inflated cell.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.view.View;
import android.widget.ImageView;

final class ImageGridViewHolder
{
  ImageView badge;
  ImageView thumbnail;
  
  public ImageGridViewHolder(View view)
  {
    thumbnail = ((ImageView)view.findViewById(R.id.imageThumbnail));
    badge = ((ImageView)view.findViewById(R.id.imageBadge));
  }
}
