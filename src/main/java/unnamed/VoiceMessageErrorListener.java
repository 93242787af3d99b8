/*
 * Handles MediaPlayer errors for VoiceMessagePlayer: every error first restores the audio mode,
 * and a dead media server also marks the player not ready and releases it.
 */
package unnamed;

import android.media.MediaPlayer;
import android.os.PowerManager;

final class VoiceMessageErrorListener implements MediaPlayer.OnErrorListener {

	final VoiceMessagePlayer player;

	VoiceMessageErrorListener(VoiceMessagePlayer v) {
		player = v;
	}

	@Override
	public final boolean onError(MediaPlayer mp, int what, int extra) {
		player.restoreAudioMode();
		boolean rst = false;
		switch (what) {
		case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
			player.ready = false;
			player.mediaPlayer.release();
			player.mediaPlayer.setWakeMode(AppContextHolder.context, PowerManager.PARTIAL_WAKE_LOCK);
			rst = true;
			break;
		default:
			break;
		}
		// Only the server-died case returns true, which keeps the completion listener from also
		// running.
		return rst;
	}

}
