/*
 * Handles the doctor sync response for AskDoctorFragment. A success moves the work to a
 * DoctorSyncTask on a new thread. An error is shown through ErrorHandler and ends the screen.
 */
package unnamed;

import vn.elvefen.gongyi_member.fragments.AskDoctorFragment;

public final class DoctorSyncCallback implements ApiCallback {
    final AskDoctorFragment fragment;

    public DoctorSyncCallback(AskDoctorFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * After the error is reported, the hosting activity, if still attached, is finished.
     */
    @Override
    public final void onError(int errorCode, String message) {
        ErrorHandler.showError(AskDoctorFragment.getFragmentContext(this.fragment), errorCode, message);
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().finish();
        }
    }

    @Override
    public final void onSuccess(String response) {
        String tag = AskDoctorFragment.fragmentName;
        // The response is passed on unparsed, so the callback itself does no parsing or database
        // work; both happen on the new thread.
        new Thread(new DoctorSyncTask(this, response)).start();
    }
}
