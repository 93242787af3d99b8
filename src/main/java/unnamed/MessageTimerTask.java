/*
 * Timer task that, on each run on the timer's thread, sends message 1 to AskDoctorFragment's
 * handler, so the handling happens on that handler's thread.
 */
package unnamed;

import java.util.TimerTask;

import vn.elvefen.gongyi_member.fragments.AskDoctorFragment;

public final class MessageTimerTask extends TimerTask {
    final AskDoctorFragment fragment;

    public MessageTimerTask(AskDoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        String tag = AskDoctorFragment.fragmentName;
        AskDoctorFragment.getHandler().sendEmptyMessage(1);
    }
}
