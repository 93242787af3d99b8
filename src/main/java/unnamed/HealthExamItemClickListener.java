/*
 * An item click listener for the exam list that passes the tapped row's position to
 * HealthExamActivity2.openExamReport for the given activity.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import vn.elvefen.gongyi_member.activity.HealthExamActivity2;

public final class HealthExamItemClickListener implements AdapterView.OnItemClickListener {

    final HealthExamActivity2 activity;

    HealthExamItemClickListener(HealthExamActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView< ? > parent, View view, int position,
            long id) {
        HealthExamActivity2.openExamReport(activity, position);
    }
}
