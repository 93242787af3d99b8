/*
 * Starts the prepared clip, hides the spinner, shows the controls and sets the seek bar range
 * before progress ticks begin.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Toast;

final class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {
    final AudioPlayerDialog dialog;

    PlaybackPreparedListener(AudioPlayerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        Toast.makeText(AppContextHolder.context,
                dialog.context.getResources().getString(R.string.playing_voice), Toast.LENGTH_SHORT)
                .show();
        mp.start();
        dialog.loadingDialog.dismiss();
        dialog.completed = false;
        dialog.controlsLayout.setVisibility(View.VISIBLE);

        // When the player reports a duration of 0 or less, MediaUtils reads the length from the
        // URL instead.
        if (mp.getDuration() > 0) {
            dialog.duration = mp.getDuration();
        } else {
            dialog.duration = MediaUtils.getDurationInt(dialog.audioUrl);
        }
        // The maximum is in milliseconds, matching the 100 ms steps that ProgressUpdater adds.
        dialog.seekBar.setMax(dialog.duration);
        dialog.startTimer();
    }
}
