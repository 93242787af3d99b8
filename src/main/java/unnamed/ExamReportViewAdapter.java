/*
 * Binds exam report rows into read-only list items. Header rows show the group name, while item
 * rows show name, detail, measured value, unit and an abnormal flag. The measured value turns red
 * when the report's alert string equals "true" and black otherwise. Row views are reused through a
 * tag-stored ExamReportViewHolder.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import vn.elvefen.gongyi_member.object.ExamReportObject;

public final class ExamReportViewAdapter extends BaseAdapter
{
  private Context context;
  private LayoutInflater inflater;
  private List<ExamReportObject> reports;
  
  public ExamReportViewAdapter(Context context, List<ExamReportObject> reports)
  {
    inflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    this.context = context;
    this.reports = reports;
  }
  
  public final int getCount()
  {
    return reports.size();
  }

  public final Object getItem(int position)
  {
    return reports.get(position);
  }

  public final long getItemId(int position)
  {
    return position;
  }

  public final View getView(int position, View view, ViewGroup parent)
  {
    ExamReportViewHolder holder;
    // itemId is read before the null check on the report below, so a null list entry throws here.
    int id = reports.get(position).itemId;
    
    if (view == null)
    {
      view = inflater.inflate(R.layout.membership_healthexam_group_item_view_one, null);
      holder = new ExamReportViewHolder(this, view);
      view.setTag(holder);
    }
    else
    {
      holder = (ExamReportViewHolder)view.getTag();
    }
    ExamReportObject report = reports.get(position);
    if (report != null)
    {
      // An id of -1 marks a group header row
      if (id == -1)
      {
        holder.layout.setVisibility(View.GONE);
        holder.header.setVisibility(View.VISIBLE);
      }
      else
      {
        holder.header.setVisibility(View.GONE);
        holder.layout.setVisibility(View.VISIBLE);
        if (report.abnormal)
          holder.flag.setVisibility(View.VISIBLE);
        else
          holder.flag.setVisibility(View.GONE);
      }
      holder.header.setText(report.name);
      holder.name.setText(report.name);
      // report.detail must be non-null. A "<sup>" marker switches it to HTML with the closing
      // resource string appended.
      if (report.detail.contains("<sup>"))
        holder.detail.setText(Html.fromHtml(report.detail + context.getString(R.string.membership_healthinfo_value_sup_end)));
      else
        holder.detail.setText(report.detail);
      // score shows report.value and value shows report.unit.
      holder.score.setText(report.value);
      holder.value.setText(report.unit);
      // report.alert must be non-null. Only the exact, case-sensitive text "true" gives red, and
      // "True" gives black. Both branches set a color because a recycled view may still be red
      // from an earlier row.
      if (report.alert.equals("true"))
      {
        holder.score.setTextColor(Color.RED);
      }
      else
      {
        holder.score.setTextColor(Color.BLACK);
      }
    }
    return view;
  }
}
