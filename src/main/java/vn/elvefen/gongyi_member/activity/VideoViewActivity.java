/*
 * Plays a video from the URL passed under AppConfig.extraUrlKey with a MediaPlayer drawn onto a
 * ResizeSurfaceView, and acts as the VideoPlayerControl that a VideoControllerView drives. Setup
 * runs in a fixed order: onCreate sets the data source, surfaceCreated attaches the display and
 * starts asynchronous preparation, and onPrepared wires the controller, starts playback and sets
 * the seek bar maximum. If onStop or a lost surface pauses playback, resumeAfterSurface records it
 * and playback restarts when a surface returns. Full screen means the requested orientation is
 * landscape, and size changes refit the surface.
 */
package vn.elvefen.gongyi_member.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import unnamed.AppConfig;
import unnamed.VideoPlayerControl;

import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.view.ResizeSurfaceView;
import vn.elvefen.gongyi_member.view.VideoControllerView;

public class VideoViewActivity extends BaseActivity implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnVideoSizeChangedListener,
        SurfaceHolder.Callback,
        VideoPlayerControl {

    private static final String TAG = VideoViewActivity.class.getName();

    private MediaPlayer mediaPlayer;
    private VideoControllerView controller;
    private String videoUrl;
    private ResizeSurfaceView surfaceView;
    private int videoWidth;
    private int videoHeight;
    private View anchorView;
    /**
     * True only after onStop or surfaceDestroyed paused a playing video. surfaceCreated consumes
     * it.
     */
    private boolean resumeAfterSurface;
    /**
     * Set in onPrepared. It stops surfaceCreated from calling prepareAsync again on a later
     * surface.
     */
    private boolean prepared;
    private int duration = 0;

    /**
     * VIDEO PLAYER CONTROLLER
     */
    @Override
    public final int getCurrentPosition() {
        // Returns 0 once the player is released or if it was never created.
        return (mediaPlayer != null) ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public final boolean isFullScreen() {
        // Only the requested orientation is compared, so a landscape device with no landscape
        // request reads as not full screen.
        return getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    @Override
    public final boolean isPlaying() {
        return (mediaPlayer != null) ? mediaPlayer.isPlaying() : false;
    }

    @Override
    public final void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    @Override
    public final void seekTo(final int position) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(position);
        }
    }

    @Override
    public final void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    @Override
    public final void toggleFullScreen() {
        if (isFullScreen())
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        else
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * This method neither pauses nor resumes. It resets and releases the player, nulls the field
     * so the other control methods do nothing, and closes the activity.
     */
    @Override
    public final void togglePlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        finish();
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (videoWidth > 0 && videoHeight > 0) {
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metrics);
            int screenWidth = metrics.widthPixels;
            WindowManager heightWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics heightMetrics = new DisplayMetrics();
            heightWindowManager.getDefaultDisplay().getMetrics(heightMetrics);
            surfaceView.setVideoSize(
                    screenWidth,
                    heightMetrics.heightPixels,
                    surfaceView.getWidth(),
                    surfaceView.getHeight()
            );
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        new StringBuilder().append(TAG).append(" onCreate");
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video);
        if (getIntent() != null) {
            // A missing or empty URL takes the else branch, which shows a long toast and finishes
            // with mediaPlayer still null.
            videoUrl = getIntent().getExtras().getString(AppConfig.extraUrlKey);
        }

        if (videoUrl != null && !TextUtils.isEmpty(videoUrl)) {
            surfaceView = (ResizeSurfaceView) findViewById(R.id.surface_view);
            anchorView = findViewById(R.id.video_container);

            SurfaceHolder holder = surfaceView.getHolder();
            // This type is deprecated and ignored on newer platform versions, where the surface
            // sets its own buffers.
            holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            holder.addCallback(this);

            // The player is created here but not prepared. Preparation waits for surfaceCreated so
            // a display is attached first.
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnVideoSizeChangedListener(this);
            controller = new VideoControllerView(this, (byte) 0);

            try {
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setDataSource(this, Uri.parse(videoUrl));
                mediaPlayer.setOnPreparedListener(this);
            }
            catch (Exception e) {
                Toast.makeText(this, this.getString(R.string.error_load_video), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
                finish();
            }
        } else {
            Toast.makeText(this, this.getString(R.string.error_url_video), Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    public void onPrepared(final MediaPlayer mp) {
        // The controller is attached to this activity and its container only once the media is
        // ready.
        controller.setMediaPlayerControlListener(this);
        surfaceView.setVisibility(View.VISIBLE);
        controller.setAnchorView(
                (FrameLayout) findViewById(R.id.videoSurfaceContainer)
        );

        controller.setGestureListener(VideoViewActivity.this);

        prepared = true;
        mediaPlayer.start();

        // The duration, read after start, becomes the seek bar maximum, so seekTo positions use
        // the same milliseconds the player reports.
        duration = mediaPlayer.getDuration();

        controller.setMaxSeekBar(duration);
    }

    @Override
    protected void onStop() {
        // Pausing on stop and setting the flag lets surfaceCreated resume playback when the screen
        // returns.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                resumeAfterSurface = true;
                mediaPlayer.pause();
            }
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) {
            // Release frees the player's resources, and nulling the field turns later control
            // calls into no-ops.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        controller.show();
        return false;
    }

    @Override
    public void onVideoSizeChanged(final MediaPlayer mp, final int width, final int height) {
        // The dimensions are read from the player rather than the callback arguments. A zero width
        // or height, which the player reports when there is no video size, skips the resize.
        videoHeight = mp.getVideoHeight();
        videoWidth = mp.getVideoWidth();
        if (videoHeight > 0 && videoWidth >0) {
            surfaceView.setVideoSize(
                    anchorView.getWidth(), anchorView.getHeight(),
                    mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(final SurfaceHolder holder) {
        // The display must be attached before start or prepare. The first surface triggers
        // prepareAsync, and onPrepared then starts playback. An already prepared player only
        // gets the new display.
        mediaPlayer.setDisplay(holder);
        // The flag is cleared after restarting so a later surface does not resume playback on its
        // own.
        if (resumeAfterSurface) {
            mediaPlayer.start();
            resumeAfterSurface = false;
        } else if (!prepared) {
            try {
                mediaPlayer.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mediaPlayer != null) {
            // Only a playing video sets the flag, so a video the user paused stays paused when the
            // surface comes back.
            if (mediaPlayer.isPlaying()) {
                resumeAfterSurface = true;
                mediaPlayer.pause();
            }
        }
    }
}
