/*
 * One shared player for call sounds: a hint after hangup, ringback, the incoming ringtone with
 * vibration, and a waiting tone. Each play method resets the single MediaPlayer and loads a raw
 * resource. play also replaces the player and reports the end through VoiceHintCallback, via
 * CompletionListener or VoiceHintErrorListener. Vibration runs as a chain of VibrateTask cycles,
 * each restarted by VibrateRepeater through startVibrate. stop cancels the current task and the
 * vibrator, and stops playback.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;

import java.io.IOException;
import java.util.Timer;

public class VoicePlayer {
	public static final String TAG = VoicePlayer.class.getSimpleName();

	private static VoicePlayer instance = null;
	
	/**
	 * Set to a PlayState value by each play method and to 0 by stop.
	 */
	private volatile int playState = 0;
	
	private static final long[] VIBRATE_PATTERN = {800, 500, 800, 500 };

	public MediaPlayer mediaPlayer = null;
	private AudioManager audioManager;
	private VibrateTask vibrateTask;
	private VibrateConfig vibrateConfig;
	private Timer vibrateTimer = new Timer();

	/**
	 * Read when the instance is built, so AppContextHolder.context must be set before the first
	 * getInstance call.
	 */
	Vibrator vibrator = (Vibrator) AppContextHolder.context
			.getSystemService(Context.VIBRATOR_SERVICE);
	
	private VoicePlayer() {
		super();
		this.mediaPlayer = new MediaPlayer();
		this.mediaPlayer.setScreenOnWhilePlaying(true);
	}
	
	public static VoicePlayer getInstance() {
		if (instance == null) {
			instance = new VoicePlayer();
		}
		return instance;
	}
	
    /**
     * Asks for transient focus on the voice-call stream without a listener, so focus changes are
     * not reported back.
     */
    private static void requestAudioFocus2() {
        AudioManager audioManager = (AudioManager) AppContextHolder.context
                .getSystemService(Context.AUDIO_SERVICE);
        audioManager.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    /**
     * Asks a music service listening for this broadcast to stop playback before a tone starts.
     */
    private static void sendStopMusicBroadcast() {
        Intent intent = new Intent("com.android.music.musicservicecommand");
        intent.putExtra("command", "stop");
        AppContextHolder.context.sendBroadcast(intent);
    }

	/**
	 * Each call replaces vibrateTask with a new task. VibrateRepeater calls this again after each
	 * cycle, and stop cancels whichever task is stored here.
	 */
	final void startVibrate() {
		this.vibrateConfig = new VibrateConfig();
		vibrateTask = new VibrateTask(this);

		vibrateTask.execute(vibrateConfig);
	}
	
    /**
     * Plays the voice hint for the given hangup reason and notifies the callback when it ends.
     */
	public final void play(HangupReason type, VoiceHintCallback callback) {
		// A null reason, as left by clearHangupReason, plays nothing and calls the callback at
		// once.
		if (type == null) {
			if (callback != null) {
				callback.onHintFinished();
			}
			return;
		}
        // NORMAL_HANGUP and CONNECT_FAILED keep this ringback sound.
        int id = R.raw.ringback;
        new StringBuilder("==c== startVoiceHints ").append(type.ordinal());
        switch (type) {
            case NORMAL_HANGUP:
            case CONNECT_FAILED:
                break;
            case USER_OFFLINE:
                id = R.raw.hint_user_offline;
                break;
            case BUSYING:
                id = R.raw.hint_busying;
                break;
            // HANGUP_INCALL shares the busy hint, and TIMEOUT_HANGUP shares the no-answer hint.
            case HANGUP_INCALL:
                id = R.raw.hint_busying;
                break;
            case NO_ANSWER:
                id = R.raw.hint_no_answer;
                break;
            case NOT_REGISTERUSER:
                id = R.raw.hint_not_registeruser;
                break;
            case NETWORK_ERROR:
                id = R.raw.hint_network_error;
                break;
            case TIMEOUT_HANGUP:
                id = R.raw.hint_no_answer;
                break;
            case SERVER_BUSY:
            	id = R.raw.hint_server_busy;
            	break;
            // Reached by USER_UNAVAILABLE, which has no case above, so that reason plays nothing
            // and the callback runs at once.
            default:
            	if (callback != null) {
					callback.onHintFinished();
				}
             return;
        }

        if (id == -1) {
            return;
        }
        AssetFileDescriptor fd = AppContextHolder.context.getResources()
                .openRawResourceFd(id);
        // The old player is released and a new one is built, so listeners of an earlier hint
        // cannot fire for this one.
        mediaPlayer.reset();
        mediaPlayer.release();

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setScreenOnWhilePlaying(true);
        playState = PlayState.VOICE_HINT;
        // Both listeners carry the callback, so it hears of a normal end and of a playback error.
        mediaPlayer.setOnCompletionListener(new CompletionListener(this, callback, type));
        mediaPlayer.setOnErrorListener(new VoiceHintErrorListener(this, callback, type));

        try {
            mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
            mediaPlayer.setLooping(false);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            new StringBuilder("Exception startVoiceHints type = ").append(type);
            e.printStackTrace();
            if (callback != null) {
				callback.onHintFinished();
			}
        } finally {
            closeDescriptor(fd);
        }
    }
	
	/** Closes a raw sound's descriptor once the player has taken it; a failure to close is only printed. */
	public static void closeDescriptor(AssetFileDescriptor fd) {
		if (fd == null) {
			return;
		}
		try {
			fd.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reuses the current player after reset and clears its completion listener, so a previous
	 * hint's callback does not fire. Plays once on the voice-call stream, and a failure leaves it
	 * silent without telling the caller.
	 */
	public final void playRingback() {
		playState = PlayState.RINGBACK;
		mediaPlayer.reset();
		
		mediaPlayer.setOnCompletionListener(null);
		AssetFileDescriptor fd = AppContextHolder.context.getResources()
				.openRawResourceFd(R.raw.ringback);
		try {
			mediaPlayer.setDataSource(fd.getFileDescriptor(),
					fd.getStartOffset(), fd.getLength());
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
			mediaPlayer.setLooping(false);
			mediaPlayer.prepare();
			mediaPlayer.start();
		} catch (Exception e) {
			new StringBuilder("--- play ringback Exception ---").append(e);
		} finally {
			closeDescriptor(fd);
		}
	}
	
	public final void playRingtone() {
        int id = PlayState.RINGTONE;
        sendStopMusicBroadcast();
        requestAudioFocus2();

		AssetFileDescriptor fd = AppContextHolder.context.getResources()
				.openRawResourceFd(R.raw.ringing);
		mediaPlayer.reset();
		playState = id;
		
		mediaPlayer.setOnCompletionListener(null);

		try {
			audioManager = (AudioManager) AppContextHolder.context.getSystemService(Context.AUDIO_SERVICE);
			// Silent mode plays nothing, vibrate mode only vibrates, and normal mode loops the
			// ring sound and vibrates. The null check stops a second vibration chain from starting
			// while one is stored.
			switch (audioManager.getRingerMode()) {
			case AudioManager.RINGER_MODE_SILENT:
				break;
			case AudioManager.RINGER_MODE_VIBRATE:
				if (vibrateTask == null) {
					startVibrate();
				}
				break;
			case AudioManager.RINGER_MODE_NORMAL:
				mediaPlayer.setDataSource(fd.getFileDescriptor(),
						fd.getStartOffset(), fd.getLength());
				mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
				mediaPlayer.setLooping(true);
				mediaPlayer.prepare();
				mediaPlayer.start();
				if (vibrateTask == null) {
					startVibrate();
				}
				break;
			}
		} catch (IOException e) {
			new StringBuilder("play ringtone IOException:").append(e.toString());
		} finally {
			closeDescriptor(fd);
		}
	}

	/**
	 * Vibration is cancelled only while a task is stored. The player is stopped but not released,
	 * so later play methods reuse it through reset.
	 */
	public final void stop() {
		playState = 0;
		
		if (vibrateTask != null) {
			vibrateTask.cancel(true);
			vibrateTask = null;

			if (vibrator != null) {
				vibrator.cancel();
			}
		}
		
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			try {
				mediaPlayer.stop();
			} catch (Exception e) {
				new StringBuilder("--- stopRinging Exception:").append(e.toString());
			}
		}
	}
	
	public final void pause() {
		mediaPlayer.pause();
	}

	/**
	 * Stops other music, takes audio focus and loops the waiting tone on the voice-call stream
	 * until stop or another play method resets the player.
	 */
	public final void playWaitingTone() {
		playState = PlayState.WAITING;
        sendStopMusicBroadcast();
        requestAudioFocus2();

		AssetFileDescriptor fd = AppContextHolder.context.getResources()
			.openRawResourceFd(R.raw.alert_waiting);
		mediaPlayer.reset();

		mediaPlayer.setOnCompletionListener(null);
		try {
			mediaPlayer.setDataSource(fd.getFileDescriptor(),
					fd.getStartOffset(), fd.getLength());
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
			mediaPlayer.setLooping(true);
			mediaPlayer.prepare();
			mediaPlayer.start();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeDescriptor(fd);
		}
	}
	
	
}
