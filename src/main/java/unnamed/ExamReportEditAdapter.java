/*
 * Binds exam report rows into editable list items. Header rows show only the group name, while
 * item rows show name, detail, unit, an abnormal flag and an EditText filled with the report's
 * value. Row views are reused through a tag-stored ExamReportEditHolder. Each new holder appends
 * its EditText to the public editTexts list, so that list gets one entry per inflated row view
 * rather than one per report.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import vn.elvefen.gongyi_member.object.ExamReportObject;

public final class ExamReportEditAdapter extends BaseAdapter
{
  /**
   * Filled by each new ExamReportEditHolder, one EditText per inflated view, in inflation order.
   */
  public List<EditText> editTexts;
  private Context context;
  private LayoutInflater inflater;
  private List<ExamReportObject> reports;
  
  public ExamReportEditAdapter(Context context, List<ExamReportObject> reports)
  {
    this.context = context;
    this.reports = reports;
    inflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    editTexts = new ArrayList<EditText>();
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
    // itemId is read before the null check on the report below, so a null list entry throws here.
    int id = reports.get(position).itemId;
    ExamReportEditHolder holder;
    if (view == null)
    {
      view = inflater.inflate(R.layout.membership_healthinfo_group_item_editable, null);
      holder = new ExamReportEditHolder(this, view);
      // One watcher per input, added with its view, so a rebound view does not gather more. It is
      // attached before setText below, so it also sees the value written there.
      holder.input.addTextChangedListener(new InputTextWatcher(holder.input));
      view.setTag(holder);
    }
    else
    {
      holder = (ExamReportEditHolder)view.getTag();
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
      // Header and name both receive the name; the visibility set above decides which one shows,
      // and rewriting both clears text left by an earlier row.
      holder.header.setText(report.name);
      holder.name.setText(report.name);
      holder.detail.setText(report.detail);
      holder.input.setText(report.value);
      holder.score.setText(report.unit);
      // report.detail must be non-null. A "<sup>" marker switches the detail to HTML with the
      // closing resource string appended, and this replaces the plain text set above.
      if (report.detail.contains("<sup>"))
        holder.detail.setText(Html.fromHtml(report.detail + context.getString(R.string.membership_healthinfo_value_sup_end)));
      else
        holder.detail.setText(report.detail);
    }
    return view;
  }
}
