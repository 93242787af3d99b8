/*
 * Lets the user drag the dialog's seek bar to seek the shared player.
 */
package unnamed;

import android.widget.SeekBar;

final class SeekChangeListener implements SeekBar.OnSeekBarChangeListener {
    final AudioPlayerDialog dialog;

    SeekChangeListener(AudioPlayerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags seek; progress set by ProgressUpdater arrives with fromUser false and is
        // ignored.
        if (dialog.audioService.mediaPlayer != null && fromUser) {
            dialog.audioService.mediaPlayer.seekTo(progress);
            dialog.seekBar.setProgress(progress);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }
}
