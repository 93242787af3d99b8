/*
 * Holds the title, subtitle and image views of one doctor row, so DoctorListAdapter can rebind a
 * recycled row without looking the views up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import vn.elvefen.gongyi_member.activity.HeathyTubeDoctorActivity;

public final class ViewHolder {
    
    final HeathyTubeDoctorActivity activity;
    
    TextView titleView;
    TextView subtitleView;
    ImageView imageView;
    
    private ViewHolder(HeathyTubeDoctorActivity activity) {
        this.activity = activity;
    }

    ViewHolder(HeathyTubeDoctorActivity activity, byte unused) {
        this(activity);
    }
}
