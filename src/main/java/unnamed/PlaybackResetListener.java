/*
 * Completion callback for a VoiceMessagePlayer: when playback ends it clears the player's
 * playingId.
 */
package unnamed;

import android.media.MediaPlayer;

import com.quarovex.freeppsdk.util.DeviceUtil;

final class PlaybackResetListener implements MediaPlayer.OnCompletionListener {

	final VoiceMessagePlayer player;

	PlaybackResetListener(VoiceMessagePlayer v) {
		player = v;
	}

	@Override
	public final void onCompletion(MediaPlayer mp) {

		// The 5860A waits before the playing serial number is cleared
		if ("5860A".equalsIgnoreCase(DeviceUtil.getDeviceModel())) {
			try {
				// Blocks the thread that delivers the callback for three seconds; an interrupt is
				// only printed, and playingId is still cleared afterwards.
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		player.playingId = null;

	}

}
