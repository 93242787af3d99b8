/*
 * Turns a successful exam request into navigation. The raw response string goes unparsed to
 * HealthFileActivity2 under AppConfig.healthObjectKey, which is left to interpret it. Errors go to
 * ErrorHandler with the fragment's activity.
 */
package unnamed;

import android.content.Intent;

import vn.elvefen.gongyi_member.activity.HealthFileActivity2;
import vn.elvefen.gongyi_member.fragments.FragmentExam;

public final class ExamCallback implements ApiCallback {
    final FragmentExam fragment;

    public ExamCallback(FragmentExam fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(int errorCode, String message) {
        ErrorHandler.showError(this.fragment.getActivity(), errorCode, message);
    }

    @Override
    public final void onSuccess(String response) {
        Intent intent = new Intent(this.fragment.getActivity(), HealthFileActivity2.class);
        intent.putExtra(AppConfig.healthObjectKey, response);
        this.fragment.startActivity(intent);
    }
}
