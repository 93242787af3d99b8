/*
 * Logs out once FragmentMore's request succeeds, ignoring the response body. On failure
 * ErrorHandler reports the code and message with the fragment's activity, and no logout happens.
 */
package unnamed;

import vn.elvefen.gongyi_member.fragments.FragmentMore;

public final class MoreCallback implements ApiCallback {
    final FragmentMore fragment;

    public MoreCallback(FragmentMore fragment) {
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
