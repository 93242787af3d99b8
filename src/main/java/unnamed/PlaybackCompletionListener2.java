package unnamed;

import android.media.MediaPlayer;

/**
 * Completion callback bound to one VoicePlayer2.
 */
final class PlaybackCompletionListener2 implements MediaPlayer.OnCompletionListener {

	final VoicePlayer2 player;

	PlaybackCompletionListener2(VoicePlayer2 v) {
		player = v;
	}

	@Override
	public final void onCompletion(MediaPlayer mp) {
		if (player.listener != null) {
			PlaybackListener listener = player.listener;
		}
	}

}
