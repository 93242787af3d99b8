/*
 * Reloads the chat contacts stored for the fragment's healthy id into
 * HealthyApplication.chatContacts and passes them to AskDoctorFragment.updateDoctorsFromContacts.
 * It then sends message 0 to the fragment's handler once the list is in place.
 */
package unnamed;

import java.util.ArrayList;

import vn.elvefen.gongyi_member.HealthyApplication;
import vn.elvefen.gongyi_member.fragments.AskDoctorFragment;

public final class DoctorLoadTask implements Runnable {
    final AskDoctorFragment fragment;

    public DoctorLoadTask(AskDoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        HealthyApplication.chatContacts = UserDao.findByOwner(this.fragment.getActivity(), AskDoctorFragment.getHealthyId(this.fragment));
        if (HealthyApplication.chatContacts == null) {
            // Null from UserDao becomes an empty list, so the update and the message still happen
            // when nothing is stored.
            HealthyApplication.chatContacts = new ArrayList();
        }
        AskDoctorFragment.updateDoctorsFromContacts(HealthyApplication.chatContacts);
        AskDoctorFragment.getHandler().sendEmptyMessage(0);
    }
}
