/*
 * Confirm button of the delete-exam dialog: it asks the server to delete the exam at position,
 * then closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import vn.elvefen.gongyi_member.activity.HealthExamActivity2;

public final class ExamDeleteClickListener implements View.OnClickListener {
    
    final HealthExamActivity2 activity;
    final int position;
    final Dialog dialog;

    ExamDeleteClickListener(HealthExamActivity2 activity, int position,
            Dialog dialog) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The JSON body is built by hand, for example {"token":"t","id":"5"};
        // DeleteResponseCallback gets the same position to handle the answer.
        String params = "{\"token\":\"" + activity.token + "\","
                + "\"id\":\"" + activity.exams.get(position).id + "\"}";
        
        ApiRequests.deleteExamination(activity, params, new DeleteResponseCallback(
                activity, position));
        
        dialog.dismiss();                
    }  
}
