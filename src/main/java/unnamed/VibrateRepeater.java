/*
 * Posted after each vibration cycle; unless its task was cancelled, it starts a new cycle on the
 * player, and any exception ends the loop silently.
 */
package unnamed;

final class VibrateRepeater implements Runnable {
	final VibrateTask task;

	VibrateRepeater(VibrateTask receiver) {
		this.task = receiver;
	}

	final public void run() {
		try {
            if (task.isCancelled()) {
                return;
            }
            VoicePlayer voicePlayer = this.task.player;
            voicePlayer.startVibrate();
        } catch (Exception ignore) {
        }
	}

}
