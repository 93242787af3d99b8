/*
 * At the end of playback, shows the play icon, stops ticks and marks the dialog completed so the
 * next tap replays.
 */
package unnamed;

import android.media.MediaPlayer;

final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final AudioPlayerDialog dialog;

    PlaybackCompletionListener(AudioPlayerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        dialog.resetPlayButton();
        dialog.completed = true;
    }
}
