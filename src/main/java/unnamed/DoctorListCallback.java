/*
 * Receives the doctor list response for AskDoctorFragment and hands it to a DoctorListSortTask on
 * a new thread, so parsing and the database read leave the calling thread. Errors have no effect.
 */
package unnamed;

import vn.elvefen.gongyi_member.fragments.AskDoctorFragment;

public final class DoctorListCallback implements ApiCallback {
    final AskDoctorFragment fragment;

    public DoctorListCallback(AskDoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(int errorCode, String message) {
        String tag = AskDoctorFragment.fragmentName;
    }

    @Override
    public final void onSuccess(String response) {
        String tag = AskDoctorFragment.fragmentName;
        new Thread(new DoctorListSortTask(this, response)).start();
    }
}
