/*
 * Receives the care list reply for the care list screen. On success it parses the entries, stores
 * them on the activity, and builds a new adapter for the list view; on error it toasts the server
 * message.
 */
package unnamed;

import android.widget.Toast;

import vn.elvefen.gongyi_member.lifecare.CareLifeCareActivity;

public final class CareListCallback implements ApiCallback {
    final CareLifeCareActivity activity;

    public CareListCallback(CareLifeCareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(int code, String message) {
        Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(String response) {
        CareLifeCareActivity.setItems(this.activity, ParserUtility.parseCareList(response));
        (new StringBuilder("lstCareLifeCare1: ")).append(CareLifeCareActivity.getItems(this.activity).size());
        // A new adapter is built for each reply, so any earlier adapter state is dropped.
        CareLifeCareActivity.setAdapter(this.activity, new LifecareListAdapter(this.activity, CareLifeCareActivity.getItems(this.activity), ""));
        // Reads the adapter back from the activity, so it must be stored there first.
        CareLifeCareActivity.getListView(this.activity).setAdapter(CareLifeCareActivity.getAdapter(this.activity));
    }
}
