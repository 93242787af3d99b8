/*
 * On a player error, shows a toast about the failed download and closes both the spinner and the
 * player dialog.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.media.MediaPlayer;
import android.widget.Toast;

final class PlaybackErrorListener implements MediaPlayer.OnErrorListener {
    final AudioPlayerDialog dialog;

    PlaybackErrorListener(AudioPlayerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        Toast.makeText(AppContextHolder.context, dialog.context.getResources().getString(R.string.failed_download_voice),
                Toast.LENGTH_SHORT).show();
        dialog.loadingDialog.dismiss();
        dialog.dismiss();
        // Returning false makes MediaPlayer also call the completion listener.
        return false;
    }
}
