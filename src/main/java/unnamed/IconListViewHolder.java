/*
 * Holds a side menu row's label and icon views; the constructor taking an ignored byte only
 * forwards to the private one.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class IconListViewHolder
{
  final IconListAdapter adapter;
  ImageView icon;
  TextView label;
  
  private IconListViewHolder(IconListAdapter adaptor)
  {
    adapter = adaptor;
  }

  IconListViewHolder(IconListAdapter adaptor, byte unused)
  {
    this(adaptor);
  }
}
