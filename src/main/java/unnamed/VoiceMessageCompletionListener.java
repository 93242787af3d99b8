/*
 * Keeps one VoiceMessagePlayer so the MediaPlayer completion callback can reach that player's
 * PlaybackListener; play installs it after prepare, then replaces it with PlaybackResetListener.
 */
package unnamed;

import android.media.MediaPlayer;

/**
 * Completion callback bound to one VoiceMessagePlayer.
 */
final class VoiceMessageCompletionListener implements MediaPlayer.OnCompletionListener {

	final VoiceMessagePlayer player;

	VoiceMessageCompletionListener(VoiceMessagePlayer v) {
		player = v;
	}

	@Override
	public final void onCompletion(MediaPlayer mp) {
		if (player.listener != null) {
			PlaybackListener listener = player.listener;
		}
	}

}
