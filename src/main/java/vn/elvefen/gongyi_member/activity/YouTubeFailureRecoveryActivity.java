/*
 * Base class for YouTube player screens that handles failed player initialization. A recoverable
 * error shows the library's error dialog with RECOVERY_DIALOG_REQUEST. Other errors show a long
 * toast built from the error_player string and the error reason. When that dialog returns,
 * initialization is retried on the provider the subclass supplies through getPlayerProvider, with
 * this activity as the listener again.
 */
package vn.elvefen.gongyi_member.activity;

import android.content.Intent;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

import vn.elvefen.gongyi_member.R;

public abstract class YouTubeFailureRecoveryActivity extends YouTubeBaseActivity
        implements YouTubePlayer.OnInitializedListener {
    private static final int RECOVERY_DIALOG_REQUEST = 1;

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        if (errorReason.isUserRecoverableError()) {
            errorReason.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();
        } else {
            String errorMessage = String.format(getString(R.string.error_player), errorReason.toString());
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Any result code triggers a retry, including a cancelled dialog, while other request
        // codes are ignored.
        if (requestCode == RECOVERY_DIALOG_REQUEST) {
            getPlayerProvider().initialize("YOUR_YOUTUBE_API_KEY", this);
        }
    }

    protected abstract YouTubePlayer.Provider getPlayerProvider();
}
