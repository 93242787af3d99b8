/*
 * Binds exam report rows into list items where the user enters new values. Header rows show only
 * the group name, while item rows show name, detail, unit and an abnormal flag beside an EditText.
 * Row views are reused through a tag-stored ExamReportInputHolder. Its constructor adds the row's
 * EditText to editTexts, so callers get one input per inflated view.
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

public final class ExamReportInputAdapter extends BaseAdapter
{
  private Context context;
  private LayoutInflater inflater;
  /**
   * Filled by ExamReportInputHolder, one EditText per inflated row view, in inflation order.
   */
  public List<EditText> editTexts;
  private List<ExamReportObject> reports;
  
  public ExamReportInputAdapter(Context context, List<ExamReportObject> reports)
  {
    this.inflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    this.context = context;
    this.reports = reports;
    this.editTexts = new ArrayList<EditText>();
    new StringBuilder("listEdt =").append(reports.size());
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
    ExamReportInputHolder holder;
    // itemId is read before the null check on the report below, so a null list entry throws here.
    int id = reports.get(position).itemId;
    
    if (view == null)
    {
      view = inflater.inflate(R.layout.membership_healthexam_group_item_input_one, null);
      holder = new ExamReportInputHolder(this, view);
      // One watcher per input, added with its view, so a rebound view does not gather more.
      holder.input.addTextChangedListener(new InputTextWatcher(holder.input));
      view.setTag(holder);
    }
    else
    {
      holder = (ExamReportInputHolder)view.getTag();
    }
    ExamReportObject report = reports.get(position);
    // For a null report the recycled view keeps the texts and visibility of the row it last
    // showed.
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
      // Header and name both receive the name; visibility above decides which one shows.
      holder.header.setText(report.name);
      holder.name.setText(report.name);
      // The unit goes into the holder's value TextView, not into the EditText.
      holder.value.setText(report.unit);
      // The input text is never set from the report here.
      // report.detail must be non-null. Text containing "<sup>" is parsed as HTML with the closing
      // resource string appended.
      if (report.detail.contains("<sup>"))
        holder.detail.setText(Html.fromHtml(report.detail + context.getString(R.string.membership_healthinfo_value_sup_end)));
      else
        holder.detail.setText(report.detail);
    }
    return view;
  }
}
