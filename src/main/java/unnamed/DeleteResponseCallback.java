package unnamed;

import vn.elvefen.gongyi_member.R;
import android.widget.Toast;

import vn.elvefen.gongyi_member.activity.HealthExamActivity2;

/**
 * Handles the result of a delete request for one exam. On error it passes the status and body to
 * ErrorHandler. On success it removes the exam at the stored position from the activity's list,
 * refreshes the adapter and shows a toast.
 */
public final class DeleteResponseCallback implements ApiCallback {
    
    final HealthExamActivity2 activity;
    final int position;

    DeleteResponseCallback(HealthExamActivity2 activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onError(int statusCode, String response) {
        ErrorHandler.showError(activity, statusCode, response);
    }

    @Override
    public void onSuccess(String response) {
        // The position is captured when the callback is built, so the list order must not change
        // before the response arrives.
        HealthExamActivity2.getExams(activity).remove(position);
        
        if (HealthExamActivity2.getExams(activity).size() == 0) {
            // Once the last exam is removed, backMode on the activity is set to 1.
            activity.backMode = 1;
        }
        
        HealthExamActivity2.getAdapter(activity).notifyDataSetChanged();
        
        Toast.makeText(activity, 
                activity.getResources().getString(R.string.change_password_result_toast),
                Toast.LENGTH_SHORT).show();
    }
}
