/*
 * Caches the views of one editable exam report row so ExamReportEditAdapter looks them up once per
 * inflated view. Building a holder also registers the row's EditText in the adapter's editTexts
 * list.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ExamReportEditHolder
{
  final ExamReportEditAdapter adapter;
  TextView header;
  LinearLayout layout;
  TextView flag;
  TextView name;
  TextView detail;
  EditText input;
  TextView score;
  
  public ExamReportEditHolder(ExamReportEditAdapter adaptor, View view)
  {
    adapter = adaptor;
    header = (TextView)view.findViewById(R.id.groupName);
    layout = (LinearLayout)view.findViewById(R.id.reportLayout);
    flag = (TextView)view.findViewById(R.id.abnormalFlag);
    name = (TextView)view.findViewById(R.id.itemName);
    detail = (TextView)view.findViewById(R.id.itemDetail);
    input = (EditText)view.findViewById(R.id.valueInputText);
    score = (TextView)view.findViewById(R.id.unitText);
    // Runs once per holder, so each inflated row adds exactly one entry.
    adapter.editTexts.add(input);
  }
}
