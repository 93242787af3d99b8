/*
 * Drives a recording window. It owns a VoiceRecorder and takes its state and error callbacks as
 * the RecordStateListener, and it inflates recording_popup, whose views show elapsed time and
 * progress. When the shared state becomes 2, onStateChanged takes a dim wake lock and calls
 * updateViews, which calls updateProgress. updateProgress reposts itself on the handler every
 * second while the state is 2, ends the session at 60 seconds, and stops the recorder when
 * RecordingLimiter estimates that no time is left. The Back key, the 60-second cap and error
 * callbacks each dismiss popupWindow, recordDialog or both, as set.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.PowerManager;
import android.os.StatFs;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quarovex.freeppsdk.util.DeviceUtil;
import com.quarovex.freeppsdk.util.Print;

import java.io.File;

import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.record.RecordingView;

public class RecordPopupWindow implements RecordStateListener {

	public static String TAG = RecordPopupWindow.class.getSimpleName();

	public static int STATE_RECORDING = 2;
	public static int STATE_IDLE = 1;

	// Window shown for the current press: only the popup (positive) is finished on release, the
	// dialog by its stop button.
	public static final int MODE_DIALOG = 0;
	public static final int MODE_POPUP = 1;
	public int mode;

	private static int defaultValue = 0;

	/**
	 * Bound to the Looper of the constructing thread, so progressTask runs there; constructing on
	 * a thread without a Looper throws.
	 */
	final Handler handler = new Handler();
	private PowerManager.WakeLock wakeLock;
	private DisplayMetrics displayMetrics = new DisplayMetrics();
	private String errorMessage = null;
	public Dialog recordDialog;
	public PopupWindow popupWindow;
	public View view;
	public int popupHeight;
	public int popupWidth;
	public Context context = null;

	public String outputMimeType = "*/*";
	public long startTime = -1;
	public int maxDuration = 1;
	// Size limit of the recorded file in bytes; -1 for none.
	public long recordLimit = -1;

	public AudioRecorder recorder;
	/**
	 * Set when the estimated remaining time reaches zero, and cleared when recording starts again.
	 */
	boolean limitReached = false;
	public RecordingLimiter storageMonitor;

	/**
	 * One instance is both posted and removed, so removeCallbacks with this reference cancels the
	 * pending update.
	 */
	Runnable progressTask = new ProgressUpdateTask(this); // Runnable
	public int progressValue = 0;
	/**
	 * Told through onRecordFinished when the 60-second cap closes the window.
	 */
	public RecordListener dismissListener;

	public ViewGroup container;
	public RelativeLayout layout;
	public RecordingView recordingView;

	public RecordPopupWindow(Context context, ViewGroup container) {

		this.context = context;
		this.container = container;

		this.recorder = new VoiceRecorder();
		// Links the recorder to this window first, so its state changes reach onStateChanged.
		this.recorder.listener = this;
		this.storageMonitor = new RecordingLimiter();

		this.wakeLock = ((PowerManager) this.context.getSystemService(Context.POWER_SERVICE)).newWakeLock(
				PowerManager.SCREEN_DIM_WAKE_LOCK, "RecordPopupWindow");
		this.outputMimeType = "audio/mp3";

		LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view = inflater.inflate(R.layout.recording_popup, null);

		layout = (RelativeLayout) view.findViewById(R.id.layout);
		recordingView = (RecordingView) view.findViewById(R.id.recording_view);
		progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
		timeText = (TextView) view.findViewById(R.id.time_text);
		limitText = (TextView) view.findViewById(R.id.limit_text);
		progressBar2 = (ProgressBar) view.findViewById(R.id.progress_bar2);
		statusText = (TextView) view.findViewById(R.id.status_text);

		recordingView.setRecorder(recorder);

		// Called only after every view field is found, because updateViews uses them and would
		// throw NullPointerException on unset fields.
		updateViews();

	}

	// Progress update task
	final void updateProgress() {

		// 2: recording
		if (recorder.getState() == 2) {
			// Reached only while the shared state is 2; in any other state the method returns
			// without reposting, which ends the once-a-second loop.
			long now = System.currentTimeMillis();
			// Elapsed milliseconds; progressBar2 has a max of 60000, so 30000 ms shows it half
			// full.
			int duration = (int) (now - recorder.getStartTime());

			progressBar2.setProgress(duration);

			// Whole seconds, capped at 60; 9500 ms gives 9, which is below 10, so a 0 is put in
			// front of the trimmed formatted text.
			int nShowSeconds = duration / 1000;
			if (nShowSeconds > 60) {
				nShowSeconds = 60;
			}
			String szTime = context.getResources().getString(R.string.record_maxtime, nShowSeconds);
			if (nShowSeconds < 10) {
				szTime = "0" + szTime.trim();
			}

			timeText.setText(szTime.trim());

			// At 60 seconds or more the open window is closed, which also stops the recorder: the
			// dialog when isNotSupportLongPress is true, otherwise the popup.
			if (recorder != null && System.currentTimeMillis() - recorder.getStartTime() >= 60 * 1000) {

				if (DeviceUtil.isNotSupportLongPress()) {
					dismissDialog();
				} else {
					dismissPopupWindow();
				}
				if (dismissListener != null) {

					dismissListener.onRecordFinished();

					if (recorder != null) {
						// The reset happens only when a listener is attached, and only after it
						// has been told.
						recorder.reset();
					}
				}

			}

			// Check storage
			RecordingLimiter monitor = storageMonitor;

			// Checked on every tick: StatFs on the limiter's storage directory gives the free
			// block count and the block size.
			StatFs fs = new StatFs(monitor.storageDir.getAbsolutePath());
			long blocks = fs.getAvailableBlocks();
			long size = fs.getBlockSize();
			now = System.currentTimeMillis();
			// The timestamp moves only when the free block count changes or the timestamp equals
			// -1, so between changes the estimate counts down by elapsed seconds.
			if (monitor.lastBlocksTime == -1 || blocks != monitor.lastAvailableBlocks) {
				monitor.lastBlocksTime = now;
				monitor.lastAvailableBlocks = blocks;
			}

			// Seconds left = free bytes / blockDivisor - seconds since the count last changed;
			// 1000 blocks of 4096 bytes at 4096 per second, unchanged for 5 s, gives 1000 - 5 =
			// 995. blockDivisor must be nonzero, or this throws ArithmeticException.
			long blockRemainSec = (monitor.lastAvailableBlocks * size) / monitor.blockDivisor
					- (now - monitor.lastBlocksTime) / 1000;

			// Limiter state: 2 = storage space, 1 = file size
			if (monitor.file == null) {
				// With no file set, only free storage can limit the recording.
				monitor.state = 2;
			} else {
				monitor.file = new File(monitor.file.getAbsolutePath());
				long length = monitor.file.length();
				if (monitor.lastLengthTime == -1 || length != monitor.lastLength) {
					monitor.lastLengthTime = now;
					monitor.lastLength = length;
				}

				// The file-size estimate: bytes left under maxSize / blockDivisor, less seconds
				// since the length last changed, less one more second; maxSize 10000, length 6000,
				// divisor 1000 and 2 s unchanged give 4 - 2 - 1 = 1.
				long lengthRemainSec = (monitor.maxSize - length) / monitor.blockDivisor
						- (now - monitor.lastLengthTime) / 1000 - 1;
				// Storage (2) applies only when its estimate is strictly smaller, so a tie counts
				// as file size (1); the smaller value is kept.
				monitor.state = blockRemainSec < lengthRemainSec ? 2 : 1;
				blockRemainSec = Math.min(blockRemainSec, lengthRemainSec);
			}

			// At zero or below, case 1 leaves errorMessage as it is, case 2 sets the storage text,
			// and any other state clears it.
			if (blockRemainSec <= 0) {
				limitReached = true;
				switch (storageMonitor.state) {
				case 1:
					break;
				case 2:
					errorMessage = context.getResources().getString(R.string.record_insufficient_storage);
					break;
				default:
					errorMessage = null;
					break;
				}

				// The update is still reposted after this stop; the next run checks the state
				// again and stops the loop once it is no longer 2.
				recorder.stop();
			}

			// Timer task
			handler.postDelayed(progressTask, 1000);
		}
	}

	/**
	 * Called by setState only when the shared state changes. Entering 2 clears the limit flag and
	 * the message; any other state releases the lock, but only when it is held, because releasing
	 * an unheld wake lock throws.
	 */
	@Override
	public final void onStateChanged(int state) {
		Print.d(TAG, "onStateChanged:" + state);
		// 2: recording
		if (state == 2) {
			limitReached = false;
			errorMessage = null;
		}

		// Wake lock
		if (state == 2) {
			// Taken with no timeout, so it stays held until a later change out of state 2.
			wakeLock.acquire();
		} else {
			if (wakeLock.isHeld()) {
				wakeLock.release();
			}
		}

		updateViews();
	}

	/**
	 * Only codes 1, 2 and 3 have a message; any other code shows nothing and leaves the windows
	 * open. For a known code, each window that is set is dismissed and a short toast is shown.
	 */
	@Override
	public final void onRecordError(int code) {
		Resources res = context.getResources();
		String message = null;

		switch (code) {
		case 1:
			message = res.getString(R.string.record_audio_failed);
			break;
		case 2:
			message = res.getString(R.string.record_size_limit);
			break;
		case 3:
			message = res.getString(R.string.record_unkown_error);
			break;
		}

		if (message != null) {
			if (popupWindow != null) {
				popupWindow.dismiss();
			}
			if (recordDialog != null) {
				recordDialog.dismiss();
			}
			Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Only state 2 changes the views: it shows the recording views, sets the limit text to 60 and
	 * resets progressBar2; other states leave them unchanged. Every call ends in updateProgress,
	 * which starts the repeating task while recording.
	 */
	private void updateViews() {
		switch (recorder.getState()) {
		// recording
		case 2:
			progressBar.setVisibility(View.GONE);
			recordingView.setVisibility(View.VISIBLE);

			layout.setVisibility(View.VISIBLE);
			timeText.setVisibility(View.VISIBLE);

			limitText.setVisibility(View.VISIBLE);
			limitText.setText(context.getResources().getString(R.string.record_maxtime, 60));

			progressBar2.setVisibility(View.VISIBLE);
			// 60000 ms matches the 60-second cap, so progress can be set to elapsed milliseconds
			// directly.
			progressBar2.setMax(60000);
			progressBar2.setProgress(0);
			break;
		}

		updateProgress();
		recordingView.invalidate();
	}

	/**
	 * Does nothing unless recordDialog is set; otherwise it closes the dialog, cancels the pending
	 * update, stops the recorder and resets progressValue. The field is kept, so a second call
	 * repeats all of this.
	 */
	public final void dismissDialog() {
		if (this.recordDialog != null) {
			this.recordDialog.dismiss();
			handler.removeCallbacks(progressTask);

			recorder.stop();

			progressValue = 0;
		}
	}

	/**
	 * The same steps as dismissDialog, applied to the popup.
	 */
	public final void dismissPopupWindow() {
		if (popupWindow != null) {
			this.popupWindow.dismiss();
			handler.removeCallbacks(progressTask);
			this.recorder.stop();
			progressValue = 0;
		}
	}

	/**
	 * Null when the recorder has no file; otherwise its absolute path.
	 */
	public final String getRecordedPath() {
		return recorder.getFile() != null ? recorder.getFile().getAbsolutePath() : null;
	}

	/**
	 * Found in the constructor from recording_popup; while recording, progressBar is hidden and
	 * progressBar2 shows elapsed time.
	 */
	public ProgressBar progressBar;
	public TextView timeText;
	public TextView limitText;
	public ProgressBar progressBar2;
	public TextView statusText;
}
