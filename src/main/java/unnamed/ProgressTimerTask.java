/*
 * Runs on the Timer thread and posts a ProgressUpdater to the dialog's handler, so seek bar
 * updates happen on the handler's thread.
 */
package unnamed;

import java.util.TimerTask;

final class ProgressTimerTask extends TimerTask {
    final AudioPlayerDialog dialog;

    private ProgressTimerTask(AudioPlayerDialog audioPlayerDialog) {
        this.dialog = audioPlayerDialog;
    }

    ProgressTimerTask(AudioPlayerDialog audioPlayerDialog, byte marker) {
        this(audioPlayerDialog);
    }

    @Override
    public final void run() {
        dialog.handler.post(new ProgressUpdater(this));
    }
}
