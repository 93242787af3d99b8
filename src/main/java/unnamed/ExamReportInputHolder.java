/*
 * Caches the views of one exam report entry row for ExamReportInputAdapter. Construction also
 * registers the row's EditText in the adapter's editTexts list. The view named value receives the
 * unit text, and input is the field the user types into.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ExamReportInputHolder
{
  final ExamReportInputAdapter adapter;
  TextView header;
  LinearLayout layout;
  TextView flag;
  TextView name;
  TextView detail;
  TextView value;
  EditText input;
  
  public ExamReportInputHolder(ExamReportInputAdapter adaptor, View view)
  {
    adapter = adaptor;
    header = (TextView)view.findViewById(R.id.inputGroupName);
    layout = (LinearLayout)view.findViewById(R.id.inputReportLayout);
    flag = (TextView)view.findViewById(R.id.inputAbnormalFlag);
    name = (TextView)view.findViewById(R.id.inputItemName);
    detail = (TextView)view.findViewById(R.id.inputItemDetail);
    value = (TextView)view.findViewById(R.id.inputValueText);
    input = (EditText)view.findViewById(R.id.inputValueInputText);
    // Runs once per holder, so each inflated row adds one entry.
    adapter.editTexts.add(input);
  }
}
