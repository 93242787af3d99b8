package unnamed;

import vn.elvefen.gongyi_member.activity.BaseCallActivity;

/**
 * Run on its own thread when an outgoing call screen is set up: posts the "call_init"
 * notification for the call.
 */
public final class CallStartTask implements Runnable {
    final BaseCallActivity activity;

    public CallStartTask(BaseCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.showInitNotification();
    }
}
