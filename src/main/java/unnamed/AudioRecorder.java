/*
 * Base for audio recorders: subclasses start, stop and report file, timing and amplitude, and call
 * notifyError and setState to reach the attached RecordStateListener, if there is one.
 */
package unnamed;

import java.io.File;

public abstract class AudioRecorder {
	RecordStateListener listener = null;

	// Shared recorder state, 2 while recording
	public static int state = 1;

	public abstract void start(Object... args);

	public abstract void stop();

	public static int getState() {
		return state;
	}

	public abstract File getFile();

	public abstract long getStartTime();

	/** Length in milliseconds of the last recording. */
	public abstract int getDuration();

	public abstract int getAmplitude();

	public abstract void reset();

	public abstract int getCurrentState();

	protected final void notifyError(int type) {
		if (this.listener != null) {
			this.listener.onRecordError(type);
		}
	}

	protected final void setState(int newState) {
		// The state field is static, so a change made by one recorder is seen by all of them; the
		// listener hears only real changes, so setting 2 twice notifies once.
		if (newState != state) {
			state = newState;
			int s = state;
			if (this.listener != null) {
				this.listener.onStateChanged(s);
			}
		}
	}

}
