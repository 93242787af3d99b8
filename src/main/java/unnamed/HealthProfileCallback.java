/*
 * Logs out once FragmentHealthProfile's request succeeds, ignoring the response content and
 * calling AppUtils.logout with the fragment's context. Failures are reported through ErrorHandler,
 * and no logout happens.
 */
package unnamed;

import vn.elvefen.gongyi_member.fragments.FragmentHealthProfile;

public final class HealthProfileCallback implements ApiCallback {
    final FragmentHealthProfile fragment;

    public HealthProfileCallback(FragmentHealthProfile fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(int errorCode, String message) {
        ErrorHandler.showError(this.fragment.getActivity(), errorCode, message);
    }

    @Override
    public final void onSuccess(String response) {
        AppUtils.logout(this.fragment.getContext());
    }
}
