/*
 * Turns press and release on the record button into a voice recording. On press it pauses other
 * playback, resets the time and progress display, and shows a recording window sized from the
 * screen: a reusable dialog with a stop button on devices without long-press support, a new popup
 * otherwise. It then starts the recorder in the helper's output format and, if set, arms a size
 * limit. Release dismisses the window and sends a long enough recording whose file exists, while a
 * cancelled press only dismisses it.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.quarovex.freeppsdk.util.DeviceUtil;
import com.quarovex.freeppsdk.util.Print;

import java.io.File;

import vn.elvefen.gongyi_member.activity.ChatDoctorActivity2;

/**
 * Touch listener for record button.
 */
public final class RecordTouchListener implements View.OnTouchListener {
	// ========================================================================
	// Instance/Static Members
	// ========================================================================
	private final ChatDoctorActivity2 activity;
	
	// ========================================================================
	// Constructors
	// ========================================================================
	public RecordTouchListener(final ChatDoctorActivity2 owner) {
		activity = owner;
	}
	
	// ========================================================================
	// Class Implementation
	// ========================================================================
	@Override
	public final boolean onTouch(final View view, final MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				// Input enabled is set to 0 here and set back to 1 on both ACTION_UP and
				// ACTION_CANCEL, so each way the gesture can end restores it.
				ChatDoctorActivity2.setInputEnabled(activity, 0);
				RecordPopupWindow helper = ChatDoctorActivity2.getLayoutHelper(activity);
				
				// Ask the music player to pause while recording
				Intent intent = new Intent("com.android.music.musicservicecommand");
				intent.putExtra("command", "pause");
				helper.context.sendBroadcast(intent);
				if (VoicePlayer.getInstance().mediaPlayer.isPlaying()) {
					VoicePlayer.getInstance().pause();
				}
				
				// The time format is filled with 0 and a "0" is put in front of the trimmed
				// result, so the timer starts from a zero reading that matches the reset progress
				// bar.
				String secondsText = helper.context.getResources().getString(R.string.record_touch_seconds_text_fmt, Integer.valueOf(0));
				helper.timeText.setText("0" + secondsText.trim());
				helper.progressBar.setProgress(0);
				
				// The dialog is built only on the first press and kept on the helper; later
				// presses only show it again, so the sizes worked out below apply to that first
				// build.
				if (DeviceUtil.isNotSupportLongPress()) {
					// Devices without long press support record in a dialog with a stop button
					if (helper.recordDialog != null) {
						helper.recordDialog.show();
					} else {
						helper.recordDialog = new Dialog(helper.context, R.style.RecordTouchDialogTheme);
						helper.recordDialog.requestWindowFeature(1);
						// Key presses and the stop button are handled by listeners bound to the
						// helper, not by this class.
						helper.recordDialog.setOnKeyListener(new RecordDialogKeyListener(helper));
						LinearLayout layout = (LinearLayout) helper.view.findViewById(R.id.record_touch_layout);
						Button button = new Button(helper.context);
						button.setText(helper.context.getResources().getString(R.string.record_touch_button));
						button.setBackgroundResource(R.drawable.bg_record_touch_button);
						button.setOnClickListener(new RecordButtonClickListener(helper));
						LinearLayout buttonLayout = new LinearLayout(helper.context);
						buttonLayout.setOrientation(1);
						buttonLayout.addView(button, new LinearLayout.LayoutParams(-1, -2));
						layout.addView(buttonLayout);
						// 275 wide by 320 high is the starting size; orientation 1 and the smaller
						// orientation 2 cases below replace it.
						helper.popupHeight = 320;
						helper.popupWidth = 275;
						Display defaultDisplay = ((Activity) helper.context).getWindowManager().getDefaultDisplay();
						int height = defaultDisplay.getHeight();
						int width = defaultDisplay.getWidth();
						Print.i(RecordPopupWindow.TAG,
								String.format("current phone dpi=(w:%d|h:%d)", Integer.valueOf(width),
								Integer.valueOf(height)));
						switch (((Activity) helper.context).getResources().getConfiguration().orientation) {
							case 1: {
								if (height >= width) {
									height = width;
								}
								// In orientation 1 the shorter side sets the width at 3/5, and the
								// height adds a tenth of that side. A 720 by 1280 screen gives
								// width 432 and height 72 + 432 = 504.
								helper.popupWidth = height * 3 / 5;
								int popupWidth = helper.popupWidth;
								helper.popupHeight = height / 10 + popupWidth;
								break;
							}
							case 2:
								// Either side in its middle band (height 241 to 479, or width 321
								// to 799) gives 180 wide by 220 high. Both sides above those
								// bands, such as 1280 by 800, keep 275 by 320. Anything else, such
								// as 320 by 240, falls to 150 by 170.
								if (height < 480 && height > 240 || width < 800 && width > 320) {
									helper.popupWidth = 180;
									helper.popupHeight = 220;
									break;
								}
								if (height > 240 && width > 320) {
									break;
								}
								helper.popupWidth = 150;
								helper.popupHeight = 170;
								break;
							default:
								break;
						}
						Print.i(RecordPopupWindow.TAG,
								String.format("PopupWindow Width:%d|Height:%d", Integer.valueOf(helper.popupWidth),
								Integer.valueOf(helper.popupHeight)));
						helper.recordDialog.setContentView(helper.view,
								new LinearLayout.LayoutParams(helper.popupWidth, helper.popupHeight));
						WindowManager.LayoutParams attributes = helper.recordDialog.getWindow().getAttributes();
						// The dialog window is drawn at 80% opacity.
						attributes.alpha = 0.8F;
						helper.recordDialog.getWindow().setAttributes(attributes);
						helper.recordDialog.show();
					}
					// ACTION_UP and ACTION_CANCEL test this mode with mode > 0 before they dismiss
					// the window or handle the recording.
					helper.mode = RecordPopupWindow.MODE_DIALOG;
				} else {
					Display defaultDisplay = ((Activity) helper.context).getWindowManager().getDefaultDisplay();
					int height = defaultDisplay.getHeight();
					int width = defaultDisplay.getWidth();
					Print.i(RecordPopupWindow.TAG,
							String.format("current phone dpi=(w:%d|h:%d)", Integer.valueOf(width),
							Integer.valueOf(height)));
					helper.popupHeight = 275;
					helper.popupWidth = 275;
					// A pixel count of 852480 or more starts from a 375 square instead of 275:
					// 1280 by 720 is 921600 and qualifies, 800 by 480 is 384000 and does not.
					if (852480 <= width * height) {
						helper.popupHeight = 375;
						helper.popupWidth = 375;
					}
					switch (((Activity) helper.context).getResources().getConfiguration().orientation) {
						case 1:
							// Orientation 1 replaces either default with a square of 3/5 of the
							// shorter side, so 720 by 1280 gives 432 by 432.
							helper.popupHeight = helper.popupWidth = (height < width ? height : width) * 3 / 5;
							break;
						case 2:
							// Orientation 2 uses the same side bands as the dialog branch, but
							// with a 190 square, a 150 square fallback, and large screens keeping
							// the 275 or 375 default.
							if (height < 480 && height > 240 || width < 800 && width > 320) {
								helper.popupHeight = 190;
								helper.popupWidth = 190;
								break;
							}
							if (height > 240 && width > 320) {
								break;
							}
							helper.popupHeight = 150;
							helper.popupWidth = 150;
							break;
						default:
							break;
					}
					Print.i(RecordPopupWindow.TAG,
							String.format("PopupWindow Width:%d|Height:%d", Integer.valueOf(helper.popupWidth),
							Integer.valueOf(helper.popupHeight)));
					// A new PopupWindow is created on every press in this mode, unlike the dialog,
					// which is reused.
					helper.popupWindow = new PopupWindow(helper.view, helper.popupWidth, helper.popupHeight);
					helper.popupWindow.showAtLocation(helper.container, 17, 0, 0);
					helper.layout.setVisibility(View.GONE);
					helper.timeText.setVisibility(View.GONE);
					helper.limitText.setVisibility(View.GONE);
					helper.statusText.setText(null);
					helper.progressBar.setVisibility(View.GONE);
					helper.progressBar2.setVisibility(View.GONE);
					helper.recordingView.setVisibility(View.VISIBLE);
					helper.mode = RecordPopupWindow.MODE_POPUP;
				}
				
				// Start record
				if ("audio/mp3".equals(helper.outputMimeType)) {
					String extension = ".mp3";
					int format;
					// Only the device model matching this string, after trim and ignoring case,
					// gets the .xxx extension and format 2; every other model gets .mp3 and format
					// 1.
					if ("d530".equalsIgnoreCase(DeviceUtil.getDeviceModel().trim())) {
						extension = ".xxx";
						format = 2;
					} else {
						format = 1;
					}
					helper.storageMonitor.blockDivisor = 737;
					helper.recorder.start(Integer.valueOf(3), extension, Integer.valueOf(helper.maxDuration),
							Integer.valueOf(format));
				} else if ("audio/3gpp".equals(helper.outputMimeType)) {
					helper.storageMonitor.blockDivisor = 737;
					helper.recorder.start(Integer.valueOf(1), ".3gpp", Integer.valueOf(helper.maxDuration),
							Integer.valueOf(1));
				} else {
					// A type other than the three strings checked here throws
					// IllegalArgumentException out of onTouch before the recorder starts.
					if (!"audio/acc".equals(helper.outputMimeType)) {
						throw new IllegalArgumentException("Invalid output file type requested");
					}
					helper.storageMonitor.blockDivisor = 737;
					helper.recorder.start(new Object[0]);
				}
				// A value of -1 means no size limit. Any other value gives the storage monitor the
				// file the recorder reports after start, with the limit as its maximum size.
				if (helper.recordLimit != -1L) {
					RecordingLimiter monitor = helper.storageMonitor;
					File file = helper.recorder.getFile();
					long limit = helper.recordLimit;
					monitor.file = file;
					monitor.maxSize = limit;
				}
				ChatDoctorActivity2.setInputActive(activity, true);
			}
			// Falls through to mark the record button as pressed
			case MotionEvent.ACTION_MOVE:
				// Each ACTION_MOVE sets the pressed state again, so the record text stays
				// highlighted while the finger is down.
				ChatDoctorActivity2.getRecordText(activity).setPressed(true);
				break;
			case MotionEvent.ACTION_UP:
				// The flags are restored before any helper check, so they are reset even when no
				// helper exists.
				ChatDoctorActivity2.setInputActive(activity, false);	
				ChatDoctorActivity2.setInputEnabled(activity, 1);
				ChatDoctorActivity2.getRecordText(activity).setPressed(false);
				
				// Record completed.
				if (ChatDoctorActivity2.getLayoutHelper(activity) != null) {
					// A mode of 0 or less means no window is known to be up, so nothing is
					// dismissed, read or sent.
					if(ChatDoctorActivity2.getLayoutHelper(activity).mode>0){
					ChatDoctorActivity2.getLayoutHelper(activity).dismissPopupWindow();
					// Get recorded data
					int duration = ChatDoctorActivity2.getLayoutHelper(activity).recorder.getDuration();
					
					// Store current recorded file path, and send the file to the
					// receiver.
					ChatDoctorActivity2.setPendingMediaPath(activity, ChatDoctorActivity2.getLayoutHelper(activity).getRecordedPath());
					File file = ChatDoctorActivity2.getLayoutHelper(activity).recorder.getFile();

					if (ChatDoctorActivity2.getPendingMediaPath(activity) != null) {
						// Long division again: under 1000 ms the quotient is 0, which is not above
						// 0.5, so short taps are dropped. The file must also exist and not be a
						// directory.
						if (duration / 1000L > 0.5f && file.exists() && !file.isDirectory()) {
							ChatDoctorActivity2.sendVoiceMessage(activity, ChatDoctorActivity2.getPendingMediaPath(activity),
									duration);
						}
					}
				}
				}
				
				break;
			// Unlike ACTION_UP, nothing is read from the recorder and the pending media path is
			// left as it was.
			case MotionEvent.ACTION_CANCEL:
				// The press was taken away; close the window without sending.
				ChatDoctorActivity2.setInputActive(activity, false);
				ChatDoctorActivity2.setInputEnabled(activity, 1);
				ChatDoctorActivity2.getRecordText(activity).setPressed(false);
				if (ChatDoctorActivity2.getLayoutHelper(activity) != null
						&& ChatDoctorActivity2.getLayoutHelper(activity).mode > 0) {
					ChatDoctorActivity2.getLayoutHelper(activity).dismissPopupWindow();
				}
				break;
			default:
				break;
		}
		
		// Returning true for every action consumes the gesture from ACTION_DOWN on, which is what
		// lets the later MOVE, UP and CANCEL events reach this listener.
		return true;
	}
}
