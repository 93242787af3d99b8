/*
 * Lists health exam entries, each shown as a title and a date formatted by
 * DatePickerFragment.formatDate. Row views are reused through a tag-stored HealthExamViewHolder,
 * whose view fields are looked up again on every bind.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import vn.elvefen.gongyi_member.dialog.DatePickerFragment;

public final class HealthExamDateAdapter extends BaseAdapter
{
  public static String TAG = "HealthExamAdapter2";
  private Context context;
  private LayoutInflater inflater;
  private List<HealthExamItem> items;
  
  public HealthExamDateAdapter(Context context, List<HealthExamItem> items)
  {
    this.inflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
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
    // A holder is built on every call but kept only when a fresh view is inflated; otherwise the
    // tagged one replaces it.
    HealthExamViewHolder holder = new HealthExamViewHolder(this, (byte)0);
    if (convertView == null)
    {
      convertView = inflater.inflate(R.layout.membership_healthexam_item, null);
      convertView.setTag(holder);
    }
    else
    {
      holder = (HealthExamViewHolder)convertView.getTag();
    }
    HealthExamItem item = items.get(position);
    // For a null item the recycled view keeps its previous title and date.
    if (item != null)
    {
      // The holder is stored with empty fields, so the views are looked up here on each non-null
      // bind.
      holder.title = ((TextView)convertView.findViewById(R.id.text_item_title));
      holder.date = ((TextView)convertView.findViewById(R.id.text_item_date));
      holder.title.setText(item.name);
      holder.date.setText(DatePickerFragment.formatDate(context, item.date));
    }
    return convertView;
  }
}
