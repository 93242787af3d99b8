/*
 * Plays one YouTube video whose id arrives under "key.video.id". onCreate initializes the
 * YouTubePlayerView, and onInitializationSuccess switches the player to fullscreen and loads that
 * id. A missing or empty id shows a toast and finishes without initializing. Failure handling and
 * retry come from YouTubeFailureRecoveryActivity, which reaches the same view through
 * getPlayerProvider.
 */
package vn.elvefen.gongyi_member.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import vn.elvefen.gongyi_member.R;

public class YoutubePlayerActivity extends YouTubeFailureRecoveryActivity {

    private String videoId = null;

    @Override
    protected final YouTubePlayer.Provider getPlayerProvider() {
        // The same view is used for the first initialization and for any retry.
        return (YouTubePlayerView) findViewById(R.id.youtube_view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_player);
        setTheme(android.R.style.Theme_Holo_NoActionBar_Fullscreen);

        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("key.video.id"))) {
            videoId = getIntent().getStringExtra("key.video.id");
            ((YouTubePlayerView) findViewById(R.id.youtube_view)).initialize("YOUR_YOUTUBE_API_KEY", this);
        }
        else {
            Toast.makeText(YoutubePlayerActivity.this, "Error VideoID passing.", Toast.LENGTH_SHORT).show();
            // cancle all
            finish();
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        player.setFullscreen(true);
        // A restored player keeps its own state, so loading is skipped to avoid restarting the
        // video.
        if (!wasRestored) {
            player.loadVideo(videoId);
        }
    }
}
