/*
 * API callback that, on success, passes the stored context to FreePPReceiver.onRequestSuccess;
 * error codes and messages are dropped.
 */
package unnamed;

import android.content.Context;

import vn.elvefen.gongyi_member.chat.service.FreePPReceiver;

public final class FreeppReceiverCallback implements ApiCallback {
    final FreePPReceiver receiver;
    final Context context;

    public FreeppReceiverCallback(FreePPReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public final void onError(int code, String message) {

    }

    @Override
    public final void onSuccess(String data) {
        FreePPReceiver.onRequestSuccess(context);
    }
}
