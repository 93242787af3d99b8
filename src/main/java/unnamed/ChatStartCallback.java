/*
 * Handles the reply to a doctor chat request: a failure is shown through ErrorHandler on the
 * adapter's activity, and a success opens ChatDoctorActivity2 and closes the current screen.
 */
package unnamed;

import android.content.Intent;

import vn.elvefen.gongyi_member.activity.ChatDoctorActivity2;

final class ChatStartCallback implements ApiCallback {

    final DoctorChatClickListener listener;

    ChatStartCallback(DoctorChatClickListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void onError(int errorCode, String message) {
        ErrorHandler.showError(listener.adapter.activity, errorCode, message);
    }

    @Override
    public final void onSuccess(String response) {
        // The response body is not read, and finish() keeps Back from returning here.
        Intent intent = new Intent(listener.adapter.activity, ChatDoctorActivity2.class);
        listener.adapter.activity.startActivity(intent);
        listener.adapter.activity.finish();
    }
}
