/*
 * Shows a full-screen call with only the remote video from FreeppSDK, and ends it with a spoken
 * hang-up hint. While the activity exists, HealthyApplication.inCall is true, the screen stays on
 * and the activity is registered with the application for call events. Events for the matching
 * call id drive the flow: state 2 schedules a DtmfSendRunnable three seconds later, and state 4
 * plays the hang-up reason once. When the hint finishes, onHintFinished either reopens the main
 * activity or calls hangUp. The Back key is swallowed, and static accessors let helper classes
 * read the call id and PIN and set the rejecting flag.
 */
package vn.elvefen.gongyi_member.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager.LayoutParams;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quarovex.freeppsdk.FreeppSDK;

import unnamed.AppUtils;
import unnamed.CallHangupState;
import unnamed.ChatEventListener;
import unnamed.DtmfSendRunnable;
import unnamed.HangUpClickListener;
import unnamed.VoiceHintCallback;
import unnamed.VoicePlayer;

import vn.elvefen.gongyi_member.HealthyApplication;
import vn.elvefen.gongyi_member.R;

public class CallSoftCamActivity extends BaseActivity implements Handler.Callback,
        VoiceHintCallback, ChatEventListener {

    /**
     * Returned by getTag for helper classes that log or identify this screen.
     */
    private static final String tag = CallSoftCamActivity.class.getSimpleName();

    private String callId;
    private String pinCode;

    /**
     * Stops the hang-up hint from playing twice for repeated state-4 events; it is set by that
     * event or by markRejecting and cleared in onResume.
     */
    private boolean rejecting;
    private FrameLayout videoContainer;
    private View remoteVideoView;
    /**
     * Static, so every instance shares one Handler and each onCreate replaces it; handleMessage
     * does nothing, so only posted runnables have any effect.
     */
    private static Handler handler;
    /**
     * Non-null only after a state-2 event; onDestroy uses it to cancel a DTMF send that has not
     * run yet.
     */
    private Handler dtmfHandler;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(LayoutParams.FLAG_KEEP_SCREEN_ON, LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Set here and cleared again in onDestroy, hangUp and onHintFinished.
        HealthyApplication.inCall = true;
        setContentView(R.layout.video_call_soft_cam);

        TextView tvHangup = (TextView) findViewById(R.id.tv_video_soft_hang_up);
        tvHangup.setOnClickListener(new HangUpClickListener(this));

        // A Handler built in onCreate binds to the main thread's looper, so posted runnables run
        // on the UI thread.
        handler = new Handler(this);

        context = this;
        // Events are matched against this id case-insensitively; if the extra is missing,
        // equalsIgnoreCase(null) is false and every event is ignored.
        callId = getIntent().getStringExtra("call_id");
        pinCode = getIntent().getStringExtra("pin_code");

        videoContainer = (FrameLayout) findViewById(R.id.video_view_container);
        // The SDK returns a shared display view that may still sit in another FrameLayout; a View
        // can have only one parent, so it is detached first or addView would throw
        // IllegalStateException.
        remoteVideoView = FreeppSDK.getInstance().getVideoRemoteDisplay();

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        if (remoteVideoView != null) {
            ViewParent parent = remoteVideoView.getParent();
            if (parent != null && parent instanceof FrameLayout) {
                ((FrameLayout) parent).removeView(remoteVideoView);
            }
            // The cast requires the SDK view to be a SurfaceView; any other type throws
            // ClassCastException here.
            SurfaceView sfv = (SurfaceView) remoteVideoView;
            sfv.setKeepScreenOn(true);
            videoContainer.addView(sfv, lp);
        }
        HealthyApplication app = (HealthyApplication) getApplication();
        // Registers for call events; onDestroy removes the listener again so a finished activity
        // receives no more events.
        app.addListener(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        HealthyApplication app = (HealthyApplication) getApplication();
        app.removeListener(this);
        if (dtmfHandler != null) {
            // Removes only callbacks posted with this activity as the token, which matches the
            // token passed to postAtTime for the DTMF runnable.
            dtmfHandler.removeCallbacksAndMessages(this);
        }

        HealthyApplication.inCall = false;
    }

    @Override
    public boolean handleMessage(Message msg) {

        // Returning false lets Handler fall through to its own empty handleMessage; no message is
        // handled here.
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lets a later state-4 event play the hint again after the activity returns to the
        // foreground.
        rejecting = false;
    }

    @Override
    public final void onMessage(String call_id, int freepp_msg) {

    }

    @Override
    public final void onMessageWithExtra(String call_id, int freepp_msg, int freepp_msg_extra) {
        StringBuilder sb = new StringBuilder();
        sb.append("onCallStateEvent mCallId = ");
        sb.append(call_id);
        sb.append(", state = ");
        sb.append(freepp_msg);
        sb.append(", reason = ");
        sb.append(freepp_msg_extra);

        // Throws NullPointerException if the SDK reports a null call_id.
        if (call_id.equalsIgnoreCase(callId)) {
            switch (freepp_msg) {
                case 2:
                    // State 2 posts the DTMF sender for three seconds of uptime later; for
                    // example, at uptime 10000 ms it runs at 13000 ms unless onDestroy removes it
                    // first.
                    dtmfHandler = handler;
                    dtmfHandler.postAtTime(new DtmfSendRunnable(this), this, SystemClock.uptimeMillis() + 3000);

                    break;
                case 4:
                    // State 4 is acted on only once until rejecting is cleared.
                    if (!rejecting) {
                        rejecting = true;
                        sb = new StringBuilder();
                        sb.append("CurrentCall.getRejectReason():  ");
                        sb.append(CallHangupState.getHangupReason());
                        // Stops any current playback, then plays the stored hang-up reason with
                        // this activity as the callback, so onHintFinished runs when the hint
                        // ends.
                        VoicePlayer.getInstance().stop();
                        VoicePlayer.getInstance().play(CallHangupState.getHangupReason(), this);
                    }
                    break;
            }
        }

    }

    /**
     * Ends the call screen without opening anything else; used when other activities remain
     * beneath it in the task.
     */
    public final void hangUp() {
        VoicePlayer.getInstance().stop();
        HealthyApplication.inCall = false;
        finish();
    }

    @Override
    public final void onStatusChanged(String call_id, int video_state) {
        StringBuilder sb = new StringBuilder();
        sb.append("onRemoteVideoStateEvent-------callId: ");
        sb.append(call_id);
        sb.append(" videoState: ");
        sb.append(video_state);
    }

    @Override
    public final void onHintFinished() {

        // When no activity lies below this one in the task, the main activity is opened first so
        // finishing does not leave the app with no screen.
        if (isTaskRoot()) {
            HealthyApplication.inCall = false;
            AppUtils.openMainActivity(this);
            finish();
        } else {
            hangUp();
        }
    }

    public static String getTag() {
        return tag;
    }

    public static String getCallId(CallSoftCamActivity activity) {
        return activity.callId;
    }

    public static String getPinCode(CallSoftCamActivity activity) {
        return activity.pinCode;
    }

    /**
     * Lets a helper mark the call as being rejected so a later state-4 event plays no hint.
     */
    public static void markRejecting(CallSoftCamActivity activity) {
        activity.rejecting = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so the call can be left only by the hang-up button or when the hint
        // ends.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
