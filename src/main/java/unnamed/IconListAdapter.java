/*
 * Builds side menu rows from CountedItem entries, each showing a label and an icon image. Row
 * views are reused through a tag-stored IconListViewHolder whose views are looked up once, when
 * the row is inflated.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public final class IconListAdapter extends BaseAdapter
{	
  private LayoutInflater inflater;
  private Context context;
  private List<CountedItem> items;
  
  public IconListAdapter(Context context, List<CountedItem> items)
  {
    this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    this.context = context;
    this.items = items;
  }
  
  public final int getCount()
  {
    return items.size();
  }

  public final Object getItem(int position)
  {
    return items.get(position);
  }

  public final long getItemId(int position)
  {
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    // A holder is built on every call but kept only for a new view; recycled views use the tagged
    // one instead.
    IconListViewHolder holder = new IconListViewHolder(this, (byte)0);
    if (convertView == null)
    {
      convertView = inflater.inflate(R.layout.ww_sidemenu_item, null);
      holder.label = ((TextView)convertView.findViewById(R.id.label));
      holder.icon = ((ImageView)convertView.findViewById(R.id.icon));
      convertView.setTag(holder);
    }
    else
    {
      holder = (IconListViewHolder)convertView.getTag();
    }
    CountedItem item = items.get(position);
    // A null item leaves the recycled view showing its previous label and icon.
    if (item != null)
    {
      holder.label.setText(item.name);
      // count holds the icon and must be a valid drawable resource id.
      holder.icon.setImageResource(item.count);
    }
    return convertView;
  }
}
