/*
 * The constructor shows a spinner. When a URL is given and the shared player is idle, it also puts
 * a new MediaPlayer into the VoiceMessagePlayer and prepares it asynchronously.
 * PlaybackPreparedListener starts playback and the progress timer, and PlaybackCompletionListener
 * and PlaybackErrorListener react to the end or to a failure. Every 100 ms a Timer fires
 * ProgressTimerTask, which posts ProgressUpdater to the handler to advance the seek bar. The
 * dialog and these helpers share completed, duration, seekBar and loadingDialog, and each dismiss
 * reports index 0 to the caller's IndexCallback.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quarovex.freeppsdk.util.Print;

import java.io.IOException;
import java.util.Timer;

/**
 * Dialog that streams a voice clip from a URL through the shared VoiceMessagePlayer's MediaPlayer, with
 * a seek bar, an elapsed-time label and play/stop buttons.
 */
public final class AudioPlayerDialog extends Dialog implements View.OnClickListener {
    /**
     * Null whenever no ticks are scheduled; stopTimer cancels it and clears it.
     */
    Timer progressTimer;
    TextView timeText;
    SeekBar seekBar;
    LinearLayout controlsLayout;
    Context context;
    ProgressDialog loadingDialog;
    Handler handler;
    /**
     * Clip length in milliseconds and the seek bar maximum; it stays 0 until the player is
     * prepared.
     */
    int duration = 0;
    /**
     * Tick period in milliseconds; each tick also adds this amount to the seek bar's progress.
     */
    int updateInterval = 100;
    VoiceMessagePlayer audioService;
    String audioUrl;
    /**
     * Set when playback reaches the end, so the next stop-button tap replays from the start
     * instead of toggling pause.
     */
    boolean completed = false;
    private ImageButton playButton, stopButton;
    private boolean paused = false;
    /**
     * Told index 0 on every dismiss.
     */
    private IndexCallback listener;

    public AudioPlayerDialog(Context context, String audioUrl,
                             VoiceMessagePlayer audioService, IndexCallback listener) {
        super(context);
        this.context = context;
        this.audioService = audioService;
        this.audioUrl = audioUrl;
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(
                getContext().getResources().getColor(android.R.color.transparent)));
        setContentView(R.layout.dialog_player);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        final Window window = getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        loadingDialog = new ProgressDialog(this.context, R.style.MyTheme);
        loadingDialog.setCancelable(false);
        loadingDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
        // Shown before the player exists and closed by the prepared or error listener, or right
        // away when no preparation starts.
        loadingDialog.show();

        handler = new Handler();
        PlaybackCompletionListener completionListener = new PlaybackCompletionListener(this);
        PlaybackPreparedListener preparedListener = new PlaybackPreparedListener(this);
        PlaybackErrorListener errorListener = new PlaybackErrorListener(this);
        // start streaming the remote audio unless something is already playing
        if (!TextUtils.isEmpty(this.audioUrl) && !this.audioService.mediaPlayer.isPlaying()) {
            this.audioService.mediaPlayer = new MediaPlayer();
            this.audioService.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Listeners are set before prepareAsync so the prepared and error callbacks reach this
            // dialog.
            this.audioService.mediaPlayer.setOnPreparedListener(preparedListener);
            this.audioService.mediaPlayer.setOnErrorListener(errorListener);
            this.audioService.mediaPlayer.setOnCompletionListener(completionListener);
            try {
                this.audioService.mediaPlayer.setDataSource(this.audioUrl);
                // Returns at once; playback starts only in PlaybackPreparedListener.
                this.audioService.mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
                // No prepared or error callback follows a failed data source, so the spinner is
                // closed here.
                loadingDialog.dismiss();
            }
        } else {
            loadingDialog.dismiss();
        }
        // Back presses do not close it; the play button, which stops the audio and dismisses, is
        // the way out.
        setCancelable(false);

        timeText = (TextView) findViewById(R.id.timeText);
        playButton = (ImageButton) findViewById(R.id.playButton);
        playButton.setOnClickListener(this);
        stopButton = (ImageButton) findViewById(R.id.stopButton);
        stopButton.setOnClickListener(this);
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        seekBar.setClickable(false);
        seekBar.setOnSeekBarChangeListener(new SeekChangeListener(this));
        controlsLayout = (LinearLayout) findViewById(R.id.controlsLayout);
    }

    /**
     * The first tick comes after one interval, then ticks repeat at a fixed rate on the Timer's
     * own thread.
     */
    public final void startTimer() {
        progressTimer = new Timer();
        progressTimer.scheduleAtFixedRate(new ProgressTimerTask(this, (byte) 0), updateInterval, updateInterval);
    }

    /**
     * Does nothing when no timer runs. A cancelled Timer cannot be reused, so startTimer always
     * builds a new one.
     */
    public final void stopTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer.purge();
            progressTimer = null;
        }
    }

    /**
     * Used on pause and on completion: shows the play icon on the stop button and halts ticks.
     */
    public final void resetPlayButton() {
        stopButton.setImageResource(R.drawable.icon_play);
        stopTimer();
    }

    @Override
    public final void dismiss() {
        // Ticks stop before the window closes, so no further updates are scheduled for a dismissed
        // dialog.
        stopTimer();
        super.dismiss();
        listener.onIndexSelected(0);
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            // The play button acts as close: it stops the shared player and dismisses.
            case R.id.playButton:
                audioService.stop();
                dismiss();
                break;
            case R.id.stopButton:
                // After completion the tap replays from 0 and resets the bar.
                if (completed) {
                    if (audioService.mediaPlayer != null) {
                        audioService.mediaPlayer.seekTo(0);
                        audioService.mediaPlayer.start();
                        stopButton.setImageResource(R.drawable.icon_pause);
                        seekBar.setProgress(0);
                        startTimer();
                        completed = false;
                    }
                } else {
                    // Otherwise taps alternate: the first pauses and saves the position in
                    // audioService.pausedPosition, and the next seeks back to it and resumes.
                    if (!paused) {
                        paused = true;
                        if (audioService.mediaPlayer != null && audioService.mediaPlayer.isPlaying()) {
                            try {
                                // The position is saved before pausing so that resume can seek
                                // back to it.
                                audioService.pausedPosition = audioService.getCurrentPosition();
                                audioService.mediaPlayer.pause();
                            } catch (Exception e) {
                                Print.d(VoiceMessagePlayer.TAG, "--- stopRinging Exception:" + e.toString());
                            }
                        }
                        resetPlayButton();
                    } else {
                        paused = false;
                        audioService.mediaPlayer.seekTo(audioService.pausedPosition);
                        audioService.mediaPlayer.start();
                        stopButton.setImageResource(R.drawable.icon_pause);
                        startTimer();
                    }
                }
                break;
        }
    }
}
