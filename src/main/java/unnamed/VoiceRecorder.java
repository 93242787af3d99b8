package unnamed;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * MediaRecorder-backed recorder of chat voice messages. start takes (output format, file
 * extension, maximum duration in minutes, audio encoder), or nothing for AAC; the file is written
 * to the voice directory of CacheDirUtil. State 2 (recording) is set by RecordStartTask once the
 * MediaRecorder runs; stop and reset return to state 1.
 */
public final class VoiceRecorder extends AudioRecorder {
	MediaRecorder recorder;
	long startTime = -1;
	private File file;
	private int duration;
	private final Handler handler = new Handler(Looper.getMainLooper());

	@Override
	public void start(Object... args) {
		int outputFormat = MediaRecorder.OutputFormat.AAC_ADTS;
		String extension = ".aac";
		int maxMinutes = 0;
		int encoder = MediaRecorder.AudioEncoder.AAC;
		if (args.length == 4) {
			outputFormat = (Integer) args[0];
			extension = (String) args[1];
			maxMinutes = (Integer) args[2];
			encoder = (Integer) args[3];
		}
		file = new File(CacheDirUtil.getVoiceDir(AppContextHolder.context), System.currentTimeMillis() + extension);
		recorder = new MediaRecorder();
		try {
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(outputFormat);
			recorder.setAudioEncoder(encoder);
			recorder.setOutputFile(file.getAbsolutePath());
			recorder.setMaxDuration(maxMinutes * 60 * 1000);
			recorder.prepare();
			recorder.start();
		} catch (Exception e) {
			recorder.release();
			recorder = null;
			notifyError(1);
			return;
		}
		handler.post(new RecordStartTask(this));
	}

	@Override
	public void stop() {
		if (recorder != null) {
			try {
				recorder.stop();
			} catch (RuntimeException e) {
				// stopped before any audio was written
			}
			recorder.release();
			recorder = null;
			duration = state == 2 ? (int) (System.currentTimeMillis() - startTime) : 0;
		}
		setState(1);
	}

	@Override
	public File getFile() {
		return file;
	}

	@Override
	public long getStartTime() {
		return startTime;
	}

	@Override
	public int getDuration() {
		return duration;
	}

	@Override
	public int getAmplitude() {
		return recorder != null ? recorder.getMaxAmplitude() : 0;
	}

	@Override
	public void reset() {
		stop();
		file = null;
	}

	@Override
	public int getCurrentState() {
		return state;
	}
}
