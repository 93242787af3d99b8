/*
 * Caches the views of one read-only exam report row so ExamReportViewAdapter looks them up once
 * per inflated view, not on every bind. score receives the report's measured value and value
 * receives its unit.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ExamReportViewHolder
{
  final ExamReportViewAdapter adapter;
  TextView header;
  LinearLayout layout;
  TextView flag;
  TextView name;
  TextView detail;
  TextView score;
  TextView value;
  ImageView image;
  
  public ExamReportViewHolder(ExamReportViewAdapter adaptor, View view)
  {
    adapter = adaptor;
    header = (TextView)view.findViewById(R.id.viewGroupName);
    layout = (LinearLayout)view.findViewById(R.id.viewReportLayout);
    flag = (TextView)view.findViewById(R.id.viewAbnormalFlag);
    name = (TextView)view.findViewById(R.id.viewItemName);
    detail = (TextView)view.findViewById(R.id.viewItemDetail);
    score = (TextView)view.findViewById(R.id.viewScoreText);
    value = (TextView)view.findViewById(R.id.viewValueText);
    image = (ImageView)view.findViewById(R.id.imgError);
  }
}
