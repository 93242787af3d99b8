/*
 * Background step for a doctor sync. It loads the owner's stored contacts into
 * HealthyApplication.chatContacts, using an empty list if none are stored, and merges the server
 * response into them with ParserUtility. It then signals the fragment's handler with message 0 and
 * starts the fragment's load thread.
 */
package unnamed;

import java.util.ArrayList;

import vn.elvefen.gongyi_member.HealthyApplication;
import vn.elvefen.gongyi_member.fragments.AskDoctorFragment;

final class DoctorSyncTask implements Runnable {
    final DoctorSyncCallback callback;
    final String response;

    DoctorSyncTask(DoctorSyncCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void run() {
        HealthyApplication.chatContacts = UserDao.findByOwner(this.callback.fragment.getActivity(), AskDoctorFragment.getHealthyId(this.callback.fragment));
        if (HealthyApplication.chatContacts == null) {
            HealthyApplication.chatContacts = new ArrayList();
        }
        ParserUtility.parseDoctorInfo(this.response, HealthyApplication.chatContacts);
        AskDoctorFragment.getHandler().sendEmptyMessage(0);
        // startLoadThread is called from this background thread, after the contacts have been
        // parsed and the handler signalled.
        AskDoctorFragment.startLoadThread(this.callback.fragment);
    }
}
