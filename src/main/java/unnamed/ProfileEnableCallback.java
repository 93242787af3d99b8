/*
 * Index callback that ignores the index and re-enables the profile screen's audio button every
 * time it is called.
 */
package unnamed;

import vn.elvefen.gongyi_member.activity.DoctorProfileActivity2;

public final class ProfileEnableCallback
        implements IndexCallback {
    final DoctorProfileActivity2 activity;

    public ProfileEnableCallback(DoctorProfileActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onIndexSelected(int index) {
        DoctorProfileActivity2.getBtnAudio(activity).setEnabled(true);
    }
}
