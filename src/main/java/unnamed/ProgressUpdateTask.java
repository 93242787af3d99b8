/*
 * Handler task that runs the owning window's updateProgress each time it is posted.
 */
package unnamed;

final class ProgressUpdateTask implements Runnable
{
	final RecordPopupWindow owner;

	ProgressUpdateTask(RecordPopupWindow o) {
		owner = o;
	}

	@Override
	public final void run() {
		owner.updateProgress();
	}

}
