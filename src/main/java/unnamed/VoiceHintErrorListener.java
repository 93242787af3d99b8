/*
 * MediaPlayer error listener for a voice hint: any playback error tells the given callback, when
 * there is one, that the hint finished.
 */
package unnamed;

import android.media.MediaPlayer;

final class VoiceHintErrorListener implements MediaPlayer.OnErrorListener {
    final VoicePlayer player;
    final VoiceHintCallback callback;
    final HangupReason reason;
    VoiceHintErrorListener(VoicePlayer player, VoiceHintCallback callback, HangupReason reason) {
        this.player = player;
        this.callback = callback;
        this.reason = reason;
    }
    @Override
    public final boolean onError(MediaPlayer receiver, int i, int i1) {
    	if (callback != null) {
            callback.onHintFinished();
        }
		// Returning false means the error is not handled, so MediaPlayer also calls its completion
		// listener.
		return false;
    }
}
