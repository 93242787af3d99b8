/*
 * On each tick, adds one interval to the seek bar and refreshes the time label, and stops ticks
 * once progress reaches the duration; a 2500 ms clip takes 25 ticks.
 */
package unnamed;

final class ProgressUpdater implements Runnable {
    final ProgressTimerTask task;

    ProgressUpdater(ProgressTimerTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        if (task.dialog.seekBar.getProgress() < task.dialog.duration) {
            int value = task.dialog.seekBar.getProgress() + task.dialog.updateInterval;
            task.dialog.seekBar.setProgress(value);
            task.dialog.timeText.setText(MediaUtils.formatDuration(task.dialog.duration, value));
        } else {
            task.dialog.stopTimer();
        }
    }
}
