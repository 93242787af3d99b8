/*
 * On a tap in the doctor list, reads the DoctorItem that DoctorListAdapter stored on the row view
 * and opens HeathyTubeActivity with it as the "obj" extra.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import vn.elvefen.gongyi_member.activity.HeathyTubeActivity;
import vn.elvefen.gongyi_member.activity.HeathyTubeDoctorActivity;

public final class DoctorItemClickListener implements AdapterView.OnItemClickListener {

    final HeathyTubeDoctorActivity activity;

    public DoctorItemClickListener(HeathyTubeDoctorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView< ? > parent, View view, int position,
            long id) {
        // The item comes from the row view's keyed tag rather than from the position, because the
        // row's plain tag holds the ViewHolder.
        DoctorItem doctorItem = (DoctorItem) view.getTag(R.id.healthy_doctor_list);
        
        Intent intent = new Intent(activity,
                HeathyTubeActivity.class);
        intent.putExtra("obj", doctorItem);
        activity.startActivity(intent);
    }   
}
