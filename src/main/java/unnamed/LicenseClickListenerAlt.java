/*
 * List item click handler that takes the license at the clicked position and opens a
 * LicenseImageDialog for it.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import vn.elvefen.gongyi_member.activity.DoctorProfileActivity2;
import vn.elvefen.gongyi_member.object.DoctorLicense;

public final class LicenseClickListenerAlt
        implements AdapterView.OnItemClickListener {
    final DoctorProfileActivity2 activity;
    final ArrayList licenses;

    public LicenseClickListenerAlt(DoctorProfileActivity2 activity, ArrayList licenses) {
        this.activity = activity;
        this.licenses = licenses;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is used as a list index as is, so the list must hold DoctorLicense items in
        // the adapter's order and size.
        DoctorLicense license = (DoctorLicense) this.licenses.get(position);
        new LicenseImageDialog(DoctorProfileActivity2.getContext(activity), license).show();
    }
}
