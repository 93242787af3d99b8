/*
 * Shows health info items, each with a title, two values and a unit. Each value turns red when its
 * abnormal flag is set, and the value row is hidden when both values are empty. Views are recycled
 * without a holder, so their child views are looked up again on every bind.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public final class InfoListAdapter extends BaseAdapter
{
  ArrayList<HealthInfoItem> items = null;
  Context context = null;
  
  public InfoListAdapter(Context context, ArrayList<HealthInfoItem> items)
  {
    this.context = context;
    this.items = items;
  }
  
  public final int getCount()
  {
    return items.size();
  }
  
  public final Object getItem(int position)
  {
    return null;
  }

  public final long getItemId(int position)
  {
    return 0;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    if (convertView == null)
    {
      convertView = View.inflate(context, R.layout.page_home_member_info_item, null);
    }
    LinearLayout layout = (LinearLayout)convertView.findViewById(R.id.info2Layout);
    TextView header = (TextView)convertView.findViewById(R.id.question);
    TextView top = (TextView)convertView.findViewById(R.id.value1);
    TextView bottom = (TextView)convertView.findViewById(R.id.value2);
    TextView unit = (TextView)convertView.findViewById(R.id.unit);
    
    HealthInfoItem item = items.get(position);
    header.setText(item.title);
    // Both value colors are set in each branch so a recycled row drops an earlier red.
    if (item.value1Abnormal)
      top.setTextColor(Color.RED);
    else
      top.setTextColor(Color.BLACK);
    if (item.value2Abnormal)
      bottom.setTextColor(Color.RED);
    else
      bottom.setTextColor(Color.BLACK);
    // value1, value2 and unit must be non-null, since toString is called on each.
    top.setText(item.value1.toString());
    bottom.setText(item.value2.toString());
    unit.setText(item.unit.toString());
    
    // Example: value1 "" and value2 "" hides the layout, while value1 "" and value2 "5" shows it.
    if ((TextUtils.isEmpty(item.value1.toString())) && (TextUtils.isEmpty(item.value2.toString())))
      layout.setVisibility(View.GONE);
    else
      layout.setVisibility(View.VISIBLE);
    // A "<sup>" marker in the unit switches to HTML with the closing resource string appended,
    // replacing the plain unit set above.
    if (item.unit.toString().contains("<sup>"))
      unit.setText(Html.fromHtml(item.unit.toString() + context.getString(R.string.membership_healthinfo_value_sup_end)));
    else
      unit.setText(item.unit.toString());
    return convertView;
  }
}
