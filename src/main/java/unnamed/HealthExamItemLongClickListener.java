/*
 * On a long press in the exam list, shows a small dialog for that exam, with the exam's name as
 * the title and two text actions. Each action gets a listener built with the exam's position, and
 * one of them also receives the dialog.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import vn.elvefen.gongyi_member.activity.HealthExamActivity2;

public final class HealthExamItemLongClickListener implements AdapterView.OnItemLongClickListener {
    
    final HealthExamActivity2 activity;

    HealthExamItemLongClickListener(HealthExamActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(
            AdapterView< ? > parent, View view, int position, long id) {
        // The position indexes the activity's exam list directly, so the list view must show that
        // list without extra header rows.
        HealthExamItem exam = (HealthExamItem) HealthExamActivity2.getExams(activity).get(position);
        
        View dialogView = LayoutInflater.from(activity)
                .inflate(R.layout.layout_health_exam_item_long_dialog_view, null);
        
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(dialogView);
        
        TextView txtTitle = (TextView) dialogView
                .findViewById(R.id.delete_menu_txt_title);
        txtTitle.setText(exam.name);
        
        TextView txtDelete = (TextView) dialogView
                .findViewById(R.id.delete_menu_txt_delete);
        txtDelete.setOnClickListener(new ExamReportOpenClickListener(
                activity, position));

        TextView txtQuit = (TextView) dialogView
                .findViewById(R.id.delete_menu_txt_quit);
        txtQuit.setOnClickListener(new ExamDeleteClickListener(activity,
                position, dialog));
        
        // A transparent window background lets the inflated layout's own look show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        
        activity.examList.setEnabled(true);
        // Returning true consumes the long press, so the normal item click does not also fire when
        // the finger lifts.
        return true;
    }   
}
