/*
 * Completion handler that VoicePlayer.play installs on each voice-hint player; when playback ends
 * it tells the VoiceHintCallback, and with a null callback it does nothing.
 */
package unnamed;

import android.media.MediaPlayer;

final class CompletionListener implements MediaPlayer.OnCompletionListener {
    final VoicePlayer player;
    final VoiceHintCallback callback;
    final HangupReason reason;
    CompletionListener(VoicePlayer receiver, VoiceHintCallback callback, HangupReason reason) {
        this.player = receiver;
        this.callback = callback;
        this.reason = reason;
    }
    @Override
    public final void onCompletion(MediaPlayer receiver) {
    	if (callback != null) {
            callback.onHintFinished();
        }
    }
}
