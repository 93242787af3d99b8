/*
 * When the VoiceRecorder's recorder field is set, stamps startTime and then switches the shared
 * state to 2.
 */
package unnamed;

final class RecordStartTask implements Runnable
{
	final VoiceRecorder recorder;

	RecordStartTask(VoiceRecorder r) {
		recorder = r;
	}

	@Override
	public final void run() {

		if (recorder.recorder != null) {
			// Stamped before setState, because the state change reaches updateProgress, which
			// reads the start time.
			recorder.startTime = System.currentTimeMillis();
			// 2: recording
			recorder.setState(2);
		}
	}
}
