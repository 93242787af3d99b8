/*
 * Drives one voice call screen for both incoming and outgoing calls. onCreate reads the call data
 * from the launching intent. A subclass then calls findViews and then setupListeners, which dials
 * an outgoing call on a worker thread. SDK call-state events arrive through onMessageWithExtra and
 * onMessage, play tones through the shared VoicePlayer and post status strings to the subclass's
 * handler. Every exit path sets finishing and clears HealthyApplication.inCall, so onPause skips
 * the ongoing-call notification and onStop stops playback.
 */
package vn.elvefen.gongyi_member.activity;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.quarovex.freeppsdk.FreeppSDK;

import unnamed.AppContextHolder;
import unnamed.CallStartTask;
import unnamed.VoicePlayer;
import unnamed.CallHangupState;
import unnamed.VoiceHintCallback;
import unnamed.ChatEventListener;
import unnamed.MemberPrefs;
import unnamed.AppUtils;

import vn.elvefen.gongyi_member.HealthyApplication;
import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.chat.service.HealthyNotificationManager;

public abstract class BaseCallActivity extends BaseActivity implements
		View.OnClickListener, VoiceHintCallback, ChatEventListener {

	public final static String TAG = BaseCallActivity.class.getSimpleName();

	/**
	 * Static, so the value is shared by every call screen. It is passed unchanged to call records
	 * and notification broadcasts, and this class never assigns it.
	 */
	public static int callMode;
	/**
	 * Values for the callFrom intent extra; a missing extra defaults to fromChat.
	 */
	protected final int fromChat = 1;
	protected final int fromContacts = 2;
	protected final int fromDialer = 3;
	protected final int fromHistory = 4;

	/**
	 * Receives the status messages built in onMessageWithExtra. It is not created here, so a
	 * subclass must assign it before any call-state event arrives, or sending the message throws a
	 * NullPointerException.
	 */
	public Handler handler;

	// Layout views
	private TextView answerView;
	private TextView hangupView;
	private TextView cancelView;

	// Intent
	protected Intent intent;
	/**
	 * Set once a hang-up is under way, so a later state-4 event is ignored; onResume clears it
	 * again.
	 */
	private boolean hangingUp;

	protected int callFrom;
	// Call data
	public String callId;
	public String callerName;
	public String callerId;
	protected boolean incoming = false;
	public String avatar;
	/**
	 * True once the screen is closing on purpose. It stops onPause from posting a call
	 * notification and makes onStop silence the player.
	 */
	private boolean finishing = false;
	/**
	 * Becomes true on the state-2 event and makes onPause post call_talking instead of call_init.
	 */
	private boolean connected = false;
	/**
	 * -1 until onCreate reads the stored member id.
	 */
	public int accountId = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Lets the call screen appear over the lock screen and keeps the display on for the whole
		// call.
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
						| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
						| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// The stored id must parse as a decimal int. With nothing stored the default "-1" is used,
		// and any non-numeric text makes parseInt throw.
		accountId = Integer.parseInt(MemberPrefs.getMemberString(this, MemberPrefs.idKey, "-1"));

		intent = getIntent();

		if (intent != null) {
			// Marked in call before the id check; the failure path below clears it again through
			// finishCall.
			HealthyApplication.inCall = true;
			callFrom = intent.getIntExtra("callFrom", fromChat);
			callId = intent.getStringExtra("call_id");
			callerName = intent.getStringExtra("caller_name");
			callerId = intent.getStringExtra("caller_id");
			incoming = intent.getBooleanExtra("isIncoming", false);
			avatar = intent.getStringExtra("avatar");

			// Without a call id there is nothing to answer or hang up, so the screen shows a toast
			// and closes at once.
			if (TextUtils.isEmpty(callId) || callId == null) {
				Toast.makeText(BaseCallActivity.this,
						getString(R.string.base_call_toast),
						Toast.LENGTH_SHORT).show();
				finishCall();
			} else {
				hangingUp = false;
			}
		} else {
			Toast.makeText(this,
					getString(R.string.base_call_toast),
					Toast.LENGTH_SHORT).show();
			finishCall();
		}
	}

	/**
	 * Must run after the subclass sets its content view and before setupListeners, which uses
	 * these three views.
	 */
	protected void findViews() {
		answerView = (TextView) findViewById(R.id.voice_answer);
		hangupView = (TextView) findViewById(R.id.voice_hangup);
		cancelView = (TextView) findViewById(R.id.voice_hangup_cancel);
	}

	protected void setupListeners() {
		cancelView.setOnClickListener(this);
		answerView.setOnClickListener(this);
		hangupView.setOnClickListener(this);

		// Only an outgoing call is dialled here, on a new thread so the dial does not block the UI
		// thread. An incoming call waits for the answer button.
		if (!incoming) {
			CallStartTask task = new CallStartTask(this);
			Thread thread = new Thread(task);
			thread.start();
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Swallows the back key so the user cannot leave the call screen without hanging up.
		if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)
				&& (event.getAction() == KeyEvent.ACTION_DOWN)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onMessage(String messageId, int messageType) {
		// Only a type-2 message for this call's id (case ignored) ends the screen. messageId must
		// be non-null, or equalsIgnoreCase throws.
		if (messageId.equalsIgnoreCase(callId)) {
			if (messageType == 2) {
				HealthyApplication.inCall = false;

				finishing = true;

				VoicePlayer.getInstance().stop();
				// When this screen is the task's root, the main activity is opened first so that
				// closing the call still leaves the app on screen.
				if (isTaskRoot()) {
					HealthyApplication.inCall = false;

					finishing = true;

					AppUtils.openMainActivity(this);
					finish();
				} else {
					HealthyApplication.inCall = false;

					finishing = true;

					finishCall();
				}
			}
		}
	}

	@Override
	public void onStatusChanged(String messageId, int st) {
	}

	@Override
	public void onMessageWithExtra(String callId, int state, int reason) {
		// Default status string, used for any state not matched below.
		int notificationId = R.string.base_call_notification_2;

		new StringBuilder("===> onCallStateEvent callId = ").append(callId)
				.append(", state = ").append(state)
				.append(", reason = ").append(reason);
		Message msg;
		// Events for other calls are ignored. Only state 2 sets msg.what to 5; every other state
		// keeps the 0 that obtainMessage gives, so the handler can tell a connected call by what
		// alone.
		if (callId.equalsIgnoreCase(this.callId)) {
			msg = handler.obtainMessage();

			switch (state) {
			case 2:
				VoicePlayer.getInstance().stop();
				notificationId = R.string.base_call_notification_4;
				msg.what = 5;

				connected = true;

				if (incoming) {
					// An incoming call is recorded as CALL_IN only when it connects.
					CallHangupState.recordCall(this, accountId,
							callerId, callerName, callerName, "",
							"CALL_IN", callMode);
				}

				break;

			case 3:
				// Reason 0 starts a looping ringback tone from a raw resource; any other reason
				// stops playback. The shared player is reset first so setDataSource can take a new
				// source, and its completion listener is cleared so an earlier hint callback
				// cannot fire.
				if (reason == 0) {
					// Play the looping ringback tone on the voice call stream
					VoicePlayer voicePlayer = VoicePlayer.getInstance();
					voicePlayer.mediaPlayer.reset();
					voicePlayer.mediaPlayer.setOnCompletionListener(null);
					AssetFileDescriptor descriptor = AppContextHolder.context
							.getResources().openRawResourceFd(R.raw.base_call_sound);
					try {
						voicePlayer.mediaPlayer.setDataSource(
								descriptor.getFileDescriptor(),
								descriptor.getStartOffset(),
								descriptor.getLength());
						voicePlayer.mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
						voicePlayer.mediaPlayer.setLooping(true);
						voicePlayer.mediaPlayer.prepare();
						voicePlayer.mediaPlayer.start();
					} catch (Exception e) {
						new StringBuilder("--- play ringback Exception ---").append(e);
					} finally {
						// The descriptor is closed whether or not playback started.
						VoicePlayer.closeDescriptor(descriptor);
					}
					notificationId = R.string.base_call_notification;
				} else {
					VoicePlayer.getInstance().stop();
					notificationId = R.string.base_call_notification_4;
				}
				break;

			case 4:
				// The first state-4 event stops any tone and plays the hint for the stored hang-up
				// reason. This activity is the callback, so onHintFinished closes the screen when
				// the hint ends. A repeat event, or a hang-up the user started, returns before any
				// message is sent.
				if (hangingUp) {
					return;
				}
				hangingUp = true;
				new StringBuilder("CurrentCall.getRejectReason():  ")
						.append(CallHangupState.getHangupReason());
				notificationId = R.string.base_call_notification_3;
				VoicePlayer.getInstance().stop();
				VoicePlayer.getInstance().play(CallHangupState.getHangupReason(), this);
				break;
			default:
				break;
			}

			// Every handled state reaches here and posts the chosen string, except the early
			// return for a repeated hang-up.
			msg.obj = getString(notificationId);
			new StringBuilder("onCallStateEvent ").append(msg.obj);
			handler.sendMessage(msg);
		}
	}

	public final void showInitNotification() {
		HealthyNotificationManager
				.sendNotificationBroadcast(this, incoming, "call_init",
						callerName, callerId, callMode);
	}

	@Override
	public final void onHintFinished() {
		// Runs when the hang-up hint finishes playing; it uses the same task-root split as
		// onMessage.
		if (isTaskRoot()) {
			HealthyApplication.inCall = false;

			finishing = true;

			AppUtils.openMainActivity(this);
			finish();
		} else {
			finishCall();
		}
	}

	public final void finishCall() {
		VoicePlayer.getInstance().stop();
		HealthyApplication.inCall = false;

		// The notification id is the caller id parsed as an integer, so callerId must be numeric;
		// a null id skips the cancel.
		if (callerId != null)
			HealthyNotificationManager.getInstance().cancelNotification(
					Integer.valueOf(callerId));

		// Set before finish so the onPause and onStop that follow see the screen as closing.
		finishing = true;

		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.voice_hangup_cancel:
			// Setting hangingUp first makes the SDK's later state-4 event return early, so no
			// hang-up hint plays over the tone started here.
			hangingUp = true;
			VoicePlayer.getInstance().playRingback();
			FreeppSDK.getInstance().hangupCall(callId);

			if (isTaskRoot()) {
				HealthyApplication.inCall = false;

				finishing = true;

				AppUtils.openMainActivity(this);
				finishCall();
			} else {
				finishCall();
			}
			break;

		case R.id.voice_hangup:
			hangingUp = true;
			VoicePlayer.getInstance().playRingback();
			FreeppSDK.getInstance().hangupCall(callId);

			// An incoming call hung up from this button is recorded as MISS_CALL, even if it had
			// connected and was already recorded as CALL_IN.
			if (incoming) {
				CallHangupState.recordCall(this, accountId,
						callerId, callerName, callerName, "",
						"MISS_CALL", callMode);
			}

			if (isTaskRoot()) {
				HealthyApplication.inCall = false;

				finishing = true;

				AppUtils.openMainActivity(this);
				finishCall();
			} else {
				finishCall();
			}
			break;

		case R.id.voice_answer:
			VoicePlayer.getInstance().stop();
			// A non-zero result from answerCall closes the screen. On 0 the screen stays and waits
			// for the state-2 event to mark the call connected.
			int result = FreeppSDK.getInstance().answerCall(callId);

			if (result != 0) {
				finishCall();
			}
			break;
		default:
			break;
		}
	}

	protected static void setAudioOutput(int audioOutput) {
		FreeppSDK.getInstance().setAudioOutput(audioOutput);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Both flags reset each time the screen returns to the foreground.
		hangingUp = false;
		finishing = false;
	}

	@Override
	protected void onPause() {
		// While the call goes on in the background, a notification broadcast keeps it reachable;
		// connected chooses between call_talking and call_init.
		if (!finishing && HealthyApplication.inCall) {
			if (connected) {
				HealthyNotificationManager
						.sendNotificationBroadcast(this, incoming, "call_talking", callerName, callerId, callMode);
			} else {
				HealthyNotificationManager
						.sendNotificationBroadcast(this, incoming, "call_init", callerName, callerId, callMode);
			}
		}

		super.onPause();
	}

	@Override
	protected void onStop() {
		// Playback stops only on a deliberate exit, so tones keep playing while the screen is
		// merely hidden.
		if (finishing) {
			VoicePlayer.getInstance().stop();
		}
		super.onStop();
	}
}
