/*
 * Shows playback controls over an anchor ViewGroup. setAnchorView inflates view_video_controller
 * into this FrameLayout and wires its buttons and seek bar to listener objects, and
 * setMediaPlayerControlListener attaches the player. show then adds this view to the anchor,
 * refreshes progress and button images, and queues handler messages. The handler and listeners
 * reach private state through the public static accessors. setAnchorView must come before show,
 * because show adds nothing while anchorView is null.
 */
package vn.elvefen.gongyi_member.view;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Formatter;
import java.util.Locale;

import unnamed.VideoSeekBarListener;
import unnamed.VideoPlayButtonListener;
import unnamed.VideoControlsToggleListener;
import unnamed.VideoControlsHideListener;
import unnamed.VideoControllerHandler;
import unnamed.VideoPlayerControl;
import unnamed.VideoGestureTarget;
import unnamed.ContextGestureListener;
import vn.elvefen.gongyi_member.R;

/**
 * A view containing controls for a media player: a back button, "Play/Pause" and fullscreen buttons and a progress
 * slider. It keeps the controls in sync with the state of the player.
 */
public class VideoControllerView extends FrameLayout implements VideoGestureTarget {

	/**
	 * Delay in milliseconds before FADE_OUT is delivered after each show call; the three codes
	 * below are the messages sent to messageHandler.
	 */
	private static final int sDefaultTimeout = 5000;
	private static final int FADE_OUT = 1;
	private static final int SHOW_PROGRESS = 2;
	private static final int FADE_OUT_INFO = 3;

	public long seekTarget = -1;

	private VideoPlayerControl mediaController;
	private Activity activity;
	private ViewGroup anchorView;
	private View controllerView;
	private boolean isShowing;
	private boolean isSeeking;
	private SeekBar seekBar;

	private TextView timeLabel;
	private StringBuilder formatBuilder;
	private Formatter formatter;
	private ImageButton backButton;
	private View separator;
	private ImageButton playPauseButton;
	private ImageButton fullscreenButton;
	private View titleBar;

	private VideoGestureTarget gestureTarget;
	private AudioManager audioManager;
	private int maxVolume;
	private GestureDetector gestureDetector;

	private Handler messageHandler = new VideoControllerHandler(this);
	private SeekBar.OnSeekBarChangeListener seekBarListener = new VideoSeekBarListener(this);
	private OnClickListener backClickListener = new VideoPlayButtonListener(this);
	private OnClickListener playPauseListener = new VideoControlsToggleListener(this);
	private OnClickListener fullscreenListener = new VideoControlsHideListener(this);

	private VideoControllerView(Activity context) {
		super(context);
		this.activity = context;
	}

	public VideoControllerView(Activity context, byte ignored) {
		this(context);
	}

	// Accessors used by the handler and the listeners of this view.
	public static Handler getHandler(VideoControllerView view) {
		return view.messageHandler;
	}

	public static boolean setDragging(VideoControllerView view, boolean seeking) {
		view.isSeeking = seeking;
		return seeking;
	}

	public static VideoPlayerControl getMediaController(VideoControllerView view) {
		return view.mediaController;
	}

	public static void showController(VideoControllerView view) {
		view.show();
	}

	public static int getUpdatedProgress(VideoControllerView view) {
		return view.updateProgress();
	}

	public static void refreshPlayPause(VideoControllerView view) {
		view.updatePlayPauseImage();
	}

	public static boolean isDragging(VideoControllerView view) {
		return view.isSeeking;
	}

	public static boolean resetShowing(VideoControllerView view) {
		view.isShowing = false;
		return false;
	}

	public static int getSeekBarProgress(VideoControllerView view) {
		return view.seekBar.getProgress();
	}

	/**
	 * Set the view that acts as the anchor for the control view.
	 *
	 * @param view The view to which to anchor the controller when it is visible.
	 */
	public void setAnchorView(ViewGroup view) {
		anchorView = view;

		LayoutParams frameParams = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

		// Earlier content is removed first, so calling this again replaces the controls instead of
		// stacking them, and every widget field is reassigned.
		removeAllViews();
		controllerView = makeControllerView();
		addView(controllerView, frameParams);
	}

	/**
	 * Create the view that holds the widgets that control playback.
	 *
	 * @return The controller view.
	 */
	private View makeControllerView() {
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated with no parent, so its root's layout attributes are ignored and
		// setAnchorView supplies full-width, wrap-content params instead.
		View v = inflater.inflate(R.layout.view_video_controller, null);
		initControllerView(v);

		return v;
	}

	private void initControllerView(View v) {
		titleBar = v.findViewById(R.id.title_bar);

		backButton = (ImageButton) v.findViewById(R.id.btn_take_back);
		// Each lookup is null-checked, so a layout lacking one of these ids just leaves that
		// control unwired.
		if (backButton != null) {
			backButton.requestFocus();
			backButton.setOnClickListener(backClickListener);
		}

		separator = v.findViewById(R.id.view_separator);

		playPauseButton = (ImageButton) v.findViewById(R.id.btn_play_pause);
		if (playPauseButton != null) {
			playPauseButton.requestFocus();
			playPauseButton.setOnClickListener(playPauseListener);
		}

		fullscreenButton = (ImageButton) v.findViewById(R.id.btn_zoom);
		if (fullscreenButton != null) {
			fullscreenButton.requestFocus();
			fullscreenButton.setOnClickListener(fullscreenListener);
		}

		seekBar = (SeekBar) v.findViewById(R.id.seekbar);
		if (seekBar != null) {
			seekBar.setOnSeekBarChangeListener(seekBarListener);
		}

		timeLabel = (TextView) v.findViewById(R.id.tv_video_current);
		formatBuilder = new StringBuilder();
		formatter = new Formatter(formatBuilder, Locale.getDefault());
	}

	@Override
	public void setEnabled(boolean enabled) {
		// Only the play/pause button and the seek bar follow the enabled state; the back and
		// fullscreen buttons keep theirs.
		if (playPauseButton != null) {
			playPauseButton.setEnabled(enabled);
		}
		if (seekBar != null) {
			seekBar.setEnabled(enabled);
		}
		super.setEnabled(enabled);
	}

	private String stringForTime(int timeMs) {
		// For example, 3725000 ms gives 3725 s, so "1:02:05", and 65000 ms has no hours, so
		// "01:05". formatter appends into formatBuilder, which is why the builder is emptied
		// first.
		int totalSeconds = timeMs / 1000;

		int seconds = totalSeconds % 60;
		int minutes = (totalSeconds / 60) % 60;
		int hours = totalSeconds / 3600;

		formatBuilder.setLength(0);
		return (hours > 0)
				? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
				: formatter.format("%02d:%02d", minutes, seconds).toString();
	}

	private int updateProgress() {
		// Returns 0 without touching the widgets when no player is attached or the user is
		// dragging the seek bar, so playback updates don't fight the drag.
		if (mediaController == null || isSeeking) {
			return 0;
		}

		int position = mediaController.getCurrentPosition();
		if (seekBar != null) {
			// A position of 0 leaves the seek bar where it is, though the label still shows 00:00.
			// The maximum comes from setMaxSeekBar, so the duration must be in the same units as
			// this position, which stringForTime treats as milliseconds.
			if (position > 0) {
				seekBar.setProgress(position);
			}
			seekBar.setSecondaryProgress(0);
		}

		if (timeLabel != null) {
			timeLabel.setText(stringForTime(position));
		}

		 new StringBuilder("max: ").append(seekBar.getMax());
		 new StringBuilder("mSeekBar.getProgress(): ").append(seekBar.getProgress());

		return position;
	}
	
	public void setMaxSeekBar(int duration) {
		seekBar.setMax(duration);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every touch is consumed here, but touches reach the gesture detector only after
		// setGestureListener.
		if (gestureDetector != null) {
			gestureDetector.onTouchEvent(event);
		}

		return true;
	}

	public void setGestureListener(Context context) {
		gestureTarget = this;
		audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		gestureDetector = new GestureDetector(context, new ContextGestureListener(context, gestureTarget));
	}

	private void updatePlayPauseImage() {
		if (controllerView == null || playPauseButton == null || mediaController == null) {
			return;
		}
		
		// Reaching the seek bar maximum shows the same image as the paused state, whatever
		// isPlaying reports. updateProgress also refreshes the seek bar and label, and it returns
		// 0 while seeking.
		if(updateProgress() == seekBar.getMax()) {
			playPauseButton.setImageResource(R.drawable.ic_video_controller_play_pause_button_2);
		} else if(mediaController.isPlaying()){
			 new StringBuilder("stopRun: ").append(updateProgress());
			playPauseButton.setImageResource(R.drawable.ic_video_controller_play_pause_button);
		} else {
			 new StringBuilder("stopRun1: ").append(updateProgress());
			playPauseButton.setImageResource(R.drawable.ic_video_controller_play_pause_button_2);
		}
			
	}

	private void updateFullscreenButton() {
		if (controllerView == null || fullscreenButton == null || mediaController == null) {
			return;
		}

		if (mediaController.isFullScreen()) {
			fullscreenButton.setImageResource(R.drawable.ic_video_controller_fullscreen_button_2);
		} else {
			fullscreenButton.setImageResource(R.drawable.ic_video_controller_fullscreen_button);
		}
	}

	/**
	 * Set the MediaPlayer instance to control.
	 *
	 * @param player MediaPlayer to control or null.
	 */
	public void setMediaPlayerControlListener(VideoPlayerControl player) {
		mediaController = player;
		// The images are refreshed at once to match the new player; with null, both update methods
		// return early and the images stay as they were.
		updatePlayPauseImage();
		updateFullscreenButton();
	}

	/**
	 * Show the controller on screen.
	 */
	public final void show() {
		// The view is added to the anchor only when it isn't already showing; repeated calls just
		// refresh the images and restart the timers.
		if (!isShowing && anchorView != null) {
			anchorView.setLayoutTransition(new LayoutTransition());
			updateProgress();
			if (playPauseButton != null) {
				playPauseButton.requestFocus();
			}

			LayoutParams frameParams = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

			anchorView.addView(this, frameParams);
			isShowing = true;
		}

		updatePlayPauseImage();
		updateFullscreenButton();

		messageHandler.sendEmptyMessage(SHOW_PROGRESS);

		// Removing pending FADE_OUT messages before queuing this one restarts the 5000 ms
		// countdown, so each show extends visibility. The message isn't queued yet when the
		// removal runs, so it survives it.
		Message msg = messageHandler.obtainMessage(FADE_OUT);
		messageHandler.removeMessages(FADE_OUT);
		messageHandler.sendMessageDelayed(msg, sDefaultTimeout);
	}

	public static boolean isShowing(VideoControllerView view) {
		return view.isShowing;
	}

	/**
	 * Remove the controller from the screen.
	 */
	public static void hide(VideoControllerView view) {
		if (view.anchorView == null) {
			return;
		}

		// An IllegalArgumentException from these calls is swallowed, and FADE_OUT_INFO is queued
		// 500 ms later in either case. isShowing isn't changed here; resetShowing is the accessor
		// that clears it.
		try {
			view.anchorView.removeView(view);
			view.messageHandler.removeMessages(SHOW_PROGRESS);
		} catch (IllegalArgumentException ex) {
		}

		Message msg = view.messageHandler.obtainMessage(FADE_OUT_INFO);
		view.messageHandler.removeMessages(FADE_OUT_INFO);
		view.messageHandler.sendMessageDelayed(msg, 500);
	}

	/**
	 * Starts or pauses playback, depending on the current state of the player.
	 */
	public static void togglePlayback(VideoControllerView view) {
		if (view.mediaController == null) {
			return;
		}
		if (view.mediaController.isPlaying()) {
			view.mediaController.pause();
		} else {
			view.mediaController.start();
		}

		view.updatePlayPauseImage();
	}

	/**
	 * Asks the player to toggle between fullscreen and normal screen display modes.
	 */
	public static void toggleFullscreen(VideoControllerView view) {
		// This only forwards the request; updateFullscreenButton refreshes the fullscreen image on
		// the next show.
		if (view.mediaController != null) {
			view.mediaController.toggleFullScreen();
		}
	}

}
