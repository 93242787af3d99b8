/*
 * Handles the reply to AnalysisFragment's health-profile request. A failure goes to ErrorHandler
 * with the fragment's context. A success is parsed into the fragment's stored profile, and the
 * views are filled only when parsing produced a profile.
 */
package unnamed;

import vn.elvefen.gongyi_member.fragments.AnalysisFragment;

public final class AnalysisProfileCallback implements ApiCallback {
    final AnalysisFragment fragment;

    public AnalysisProfileCallback(AnalysisFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(int errorCode, String message) {
        String tag = AnalysisFragment.TAG;
        ErrorHandler.showError(AnalysisFragment.getFragmentContext(this.fragment), errorCode, message);
    }

    @Override
    public final void onSuccess(String response) {
        String tag = AnalysisFragment.TAG;
        AnalysisFragment.setProfile(this.fragment, ParserUtility.parseHealthProfile(response));
        // A null parse result leaves the views untouched but still replaces any earlier stored
        // profile with null.
        if (AnalysisFragment.getProfile(this.fragment) != null) {
            String profileTag = AnalysisFragment.TAG;
            new StringBuilder("memberHealthProfile: ").append(AnalysisFragment.getProfile(this.fragment).toString());
            AnalysisFragment.fillViews(this.fragment);
        }
    }
}
