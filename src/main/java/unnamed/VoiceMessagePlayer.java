/*
 * Player for chat voice messages, shared through getInstance. play checks the file, builds a fresh
 * MediaPlayer for it, picks the earpiece or speaker stream from a member preference and starts it;
 * stop, stopIfPlaying and the error listener end playback. state, playingId and ready record what
 * is playing, and audioModeChanged records whether play switched the AudioManager to in-call mode,
 * so restoreAudioMode only undoes that change.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Vibrator;
import android.text.TextUtils;

import com.quarovex.freeppsdk.util.DeviceUtil;
import com.quarovex.freeppsdk.util.Print;

import java.io.File;
import java.io.IOException;

public class VoiceMessagePlayer {

	public static Uri[] ringtoneUris = null;
	public static Uri[] notificationUris = null;
	public final static String TAG = VoiceMessagePlayer.class.getSimpleName();
	public boolean ready = false;

	/**
	 * Created when the class loads, so AppContextHolder.context must already be set or the
	 * constructor throws.
	 */
	private static VoiceMessagePlayer instance = new VoiceMessagePlayer();

	public MediaPlayer mediaPlayer = null;

	private ToneGenerator toneGenerator = null;
	private Vibrator vibrator = null;

	PlaybackListener listener = null;

	public String playingId;
	public int pausedPosition;

	/**
	 * Volatile so that a value written on one thread is seen by stopIfPlaying on another.
	 */
	private volatile int state = 0;
	/**
	 * True only after play set MODE_IN_CALL; restoreAudioMode resets the mode to MODE_NORMAL while
	 * it is set, then clears it.
	 */
	private boolean audioModeChanged = false;
	private AudioManager audioManager;

	public int mode = 0;
	static {
		ringtoneUris = new Uri[1];
		notificationUris = new Uri[1];
	}

	public VoiceMessagePlayer() {
		vibrator = (Vibrator) AppContextHolder.context.getSystemService(Context.VIBRATOR_SERVICE);

		// MAX_VOLUME is 100, so tones play at volume 80.
		toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME - 20);

		mediaPlayer = new MediaPlayer();
		mediaPlayer.setScreenOnWhilePlaying(true);

		audioManager = (AudioManager) AppContextHolder.context.getSystemService(Context.AUDIO_SERVICE);

	}

	public static VoiceMessagePlayer getInstance() {
		return instance;
	}

	public final static long[] vibratePatternA = null;
	public final static long[] vibratePatternB = null;
	public final static long[] vibratePatternC = null;

	final void restoreAudioMode() {
		if (audioModeChanged) {
			audioModeChanged = false;
			Print.w(TAG, "setAudioNormal");
			audioManager.setMode(AudioManager.MODE_NORMAL);
		}
	}

	public final void play(SyncRecord record, String filePath) {
		// An empty path or record key, or a missing file, returns without playing; a null record
		// throws here.
		if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(record.key) || !new File(filePath).exists()) {
			return;
		}

		// A running playback is not interrupted: a second play call is ignored until stop.
		if (mediaPlayer.isPlaying()) {
			return;
		}

		state = PlayerState.PLAYING;
		playingId = record.key;

		if (!TextUtils.isEmpty(filePath)) {
			try {

				// The old player is reset and released, and a new one is created, so each message
				// starts from an idle player.
				mediaPlayer.reset();
				mediaPlayer.release();

				mediaPlayer = new MediaPlayer();
				mediaPlayer.setScreenOnWhilePlaying(true);

				// Content and resource URIs need the Context-based setDataSource; any other path
				// is opened as a file.
				if (filePath.startsWith("content://") || filePath.contains("android.resource://")) {
					mediaPlayer.setDataSource(AppContextHolder.context, Uri.parse(filePath));
				} else {

					mediaPlayer.setDataSource(filePath);
				}

				// Earphone playback: switch to in-call mode where the voice call stream is not supported
				boolean bEarMode = MemberPrefs.getMemberBoolean(AppContextHolder.context,
						"key.play.voice.mms.in.earphone", false);
				if (bEarMode) {
					mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
					// In-call mode is forced only where the device can't play the voice call
					// stream and the mode isn't already in-call; the flag lets restoreAudioMode
					// undo it.
					if (!DeviceUtil.isSupportStreamVoiceCall() && AudioManager.MODE_IN_CALL != audioManager.getMode()) {
						audioModeChanged = true;
						Print.w(TAG, "SetAudioManager AudioManager.MODE_IN_CALL");
						audioManager.setMode(AudioManager.MODE_IN_CALL);

					}
				} else {
					mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				}

				// prepare is synchronous, so the listeners and ready are set only when it
				// succeeds.
				mediaPlayer.prepare();
				mediaPlayer.setOnCompletionListener(new VoiceMessageCompletionListener(this));
				mediaPlayer.setOnErrorListener(new VoiceMessageErrorListener(this));

				ready = true;
			} catch (IOException e) {
				ready = false;
			} catch (IllegalArgumentException e) {
				ready = false;
			}
		}

		// On failure state is cleared so stopIfPlaying sees nothing playing, and any in-call mode
		// set above is undone.
		if (!ready) {
			Print.w(TAG, "play: data source or prepare failed");
			state = 0;
			playingId = null;
			restoreAudioMode();
			return;
		}
		mediaPlayer.start();
		// This replaces the VoiceMessageCompletionListener set before start, so
		// PlaybackResetListener is the one called when playback ends.
		mediaPlayer.setOnCompletionListener(new PlaybackResetListener(this));

	}

	/**
	 * Returns 0 whenever the player is not playing.
	 */
	public final int getCurrentPosition() {
		if (null != mediaPlayer && mediaPlayer.isPlaying()) {
			return mediaPlayer.getCurrentPosition();
		} else {
			return 0;
		}

	}

	public final void stop() {
		state = 0;

		if (vibrator != null) {
			vibrator.cancel();
		}
		// playingId is cleared only when a playing player stops without an exception.
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {

			try {
				mediaPlayer.stop();
				playingId = null;

			} catch (Exception e) {
				Print.d(TAG, "--- stopRinging Exception:" + e.toString());
			}

		}

		restoreAudioMode();

	}

	public final void stopIfPlaying() {
		// Only a PLAYING state leads to stop, so its vibrator cancel and audio-mode restore run
		// only then.
		if (this.state == PlayerState.PLAYING) {
			this.stop();
		}
	}

}
