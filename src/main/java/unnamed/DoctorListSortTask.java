/*
 * Background step for a doctor list response. It reloads the owner's stored chat contacts into
 * HealthyApplication.chatContacts and lets ParserUtility merge the response into them. It then
 * sorts DoctorRegistry list 0 with DoctorComparator and posts a DoctorListLogTask to the
 * fragment's handler.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

import vn.elvefen.gongyi_member.HealthyApplication;
import vn.elvefen.gongyi_member.fragments.AskDoctorFragment;

final class DoctorListSortTask implements Runnable {
    final DoctorListCallback callback;
    final String serverResponse;

    DoctorListSortTask(DoctorListCallback callback, String serverResponse) {
        this.callback = callback;
        this.serverResponse = serverResponse;
    }

    @Override
    public final void run() {
        HealthyApplication.chatContacts = UserDao.findByOwner(this.callback.fragment.getActivity(), AskDoctorFragment.getHealthyId(this.callback.fragment));
        if (HealthyApplication.chatContacts == null) {
            // A null lookup result becomes an empty list, so parseDoctorInfo always gets a list to
            // fill.
            HealthyApplication.chatContacts = new ArrayList();
        }
        ParserUtility.parseDoctorInfo(this.serverResponse, HealthyApplication.chatContacts);
        // Sorting runs only when at least one contact is held after parsing; the list sorted is
        // the registry's list 0, not chatContacts.
        if (HealthyApplication.chatContacts.size() != 0) {
            Collections.sort(DoctorRegistry.getList(0), new DoctorComparator());
        }
        AskDoctorFragment.getHandler().postDelayed(new DoctorListLogTask(this), 100L);
    }
}
