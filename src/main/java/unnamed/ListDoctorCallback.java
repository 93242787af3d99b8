/*
 * Opens ListDoctorActivity2 after a successful doctor search, putting the raw response in
 * list_doctor and the trimmed search box text in key_search. The text is read when the response
 * arrives, so edits made while waiting are what gets passed. Errors go to ErrorHandler.
 */
package unnamed;

import android.content.Intent;

import vn.elvefen.gongyi_member.activity.ListDoctorActivity2;
import vn.elvefen.gongyi_member.fragments.SearchDoctorFragment;

public final class ListDoctorCallback implements ApiCallback {
    final SearchDoctorFragment fragment;

    public ListDoctorCallback(SearchDoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(int errorCode, String message) {
        ErrorHandler.showError(this.fragment.getActivity(), errorCode, message);
    }

    @Override
    public final void onSuccess(String response) {
        Intent intent = new Intent(this.fragment.getActivity(), ListDoctorActivity2.class);
        intent.putExtra("list_doctor", response);
        intent.putExtra("key_search", SearchDoctorFragment.getSearchInput(this.fragment).getText().toString().trim());
        this.fragment.startActivity(intent);
    }
}
