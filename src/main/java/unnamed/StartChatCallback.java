/*
 * Handles AskDoctorFragment's start-chat request. On success ChatDoctorActivity2 is started from
 * the fragment's context with no extras, and the current activity is finished so going back does
 * not return to it. Errors are shown through ErrorHandler, and the screen stays open.
 */
package unnamed;

import android.content.Intent;

import vn.elvefen.gongyi_member.activity.ChatDoctorActivity2;
import vn.elvefen.gongyi_member.fragments.AskDoctorFragment;

public final class StartChatCallback implements ApiCallback {
    final AskDoctorFragment fragment;

    public StartChatCallback(AskDoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(int errorCode, String message) {
        String tag = AskDoctorFragment.fragmentName;
        ErrorHandler.showError(AskDoctorFragment.getFragmentContext(this.fragment), errorCode, message);
    }

    @Override
    public final void onSuccess(String response) {
        String tag = AskDoctorFragment.fragmentName;
        Intent intent = new Intent(AskDoctorFragment.getFragmentContext(this.fragment), ChatDoctorActivity2.class);
        AskDoctorFragment.getFragmentContext(this.fragment).startActivity(intent);
        this.fragment.getActivity().finish();
    }
}
