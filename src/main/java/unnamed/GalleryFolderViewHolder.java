/*
 * Caches a folder row's thumbnail, selection badge, name and item count views so
 * GalleryFolderAdapter looks them up once per inflated view.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class GalleryFolderViewHolder
{
  TextView count;
  ImageView badge;
  ImageView thumbnail;
  TextView name;
  
  public GalleryFolderViewHolder(View view)
  {
    thumbnail = ((ImageView)view.findViewById(R.id.albumThumbnail));
    badge = ((ImageView)view.findViewById(R.id.albumBadge));
    name = ((TextView)view.findViewById(R.id.albumName));
    count = ((TextView)view.findViewById(R.id.albumNumber));
  }
}
