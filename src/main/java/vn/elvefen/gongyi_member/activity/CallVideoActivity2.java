/*
 * Runs a two-way video call screen on top of BaseCallActivity, which supplies intent, handler,
 * callId, callerId, incoming and avatar. onCreate picks a folder for screenshots, registers with
 * the application for call events, and either fetches the member profile with VideoCallCallback
 * when no FreePP session exists or goes straight to startCall. startCall looks up views, places
 * the SDK's remote and local video surfaces, starts a ringtone or waiting tone and applies the
 * auto-send-video setting, then requests the calling doctor's details. Call and video events are
 * turned into Handler messages: code 5 enables the controls when the call connects, and the other
 * codes update the status text. Clicks toggle mute and video sending, switch camera, take a
 * screenshot or accept an incoming call, and static accessors let helper callbacks reach private
 * state.
 */
package vn.elvefen.gongyi_member.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quarovex.freeppsdk.FreeppSDK;
import com.quarovex.freeppsdk.util.Print;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

import unnamed.ApiRequests;
import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.CallHangupState;
import unnamed.CameraSwitchThread;
import unnamed.MemberPrefs;
import unnamed.VideoCallCallback;
import unnamed.VideoCallDoctorCallback;
import unnamed.VideoCallEmptyCallback;
import unnamed.VideoCallImageTarget;
import unnamed.VoicePlayer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import vn.elvefen.gongyi_member.HealthyApplication;
import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.object.Doctor;
import vn.elvefen.gongyi_member.view.CircularImageView;

public class CallVideoActivity2 extends BaseCallActivity implements
        Handler.Callback, View.OnClickListener {

    /**
     * Returned by getTag and used as the prefix for log text and the Print.e error.
     */
    private static final String tag = CallVideoActivity2.class.getSimpleName();

    private FrameLayout localContainer;
    private FrameLayout remoteContainer;
    private ImageView muteButton;
    private ImageView videoButton;
    private ImageView captureButton;
    private TextView cameraToggle;
    private TextView countdownText;
    private TextView statusText;
    /**
     * 0 or 1, toggled by the mute button and passed directly to FreeppSDK.muteCall.
     */
    private int muted = 0;
    private final long duration = 180000;

    private RelativeLayout countdownLayout;
    private int layoutMode = 1;
    /**
     * Reset to 1 by resetLayout and passed on to setAudioOutput.
     */
    private int zoomLevel = 1;
    /**
     * Read and written only through the static getSessionState and setSessionState accessors.
     */
    private int sessionState = 0;

    /**
     * Either the app's own folder on external storage or, if it cannot be created, the storage
     * root.
     */
    private File saveDir;

    private CircularImageView avatarView;
    private RequestManager imageLoader;
    private String photoUrl;

    private Doctor doctor;

    /**
     * Passed to FreeppSDK.setCamera in setupListeners and onResume; setCameraId lets a helper
     * change it.
     */
    private int cameraId = 1;

    /**
     * True while local video is being sent; it decides which way the camera_switch click toggles.
     */
    private boolean sending = false;

    /**
     * 1 between onPause and the next onResume, so onResume can tell that it is returning from a
     * pause.
     */
    private int wasPaused = 0;

    private View remoteView;
    private View localView;
    /**
     * Defaults to 1; the SDK parameter auto_send_video overrides it in setupListeners.
     */
    private int autoSendVideo = 1;

    public CallVideoActivity2() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_call_scr);
        // When the inherited intent is null, all setup is skipped and the view fields stay null.
        if (intent != null) {

            handler = new Handler(this);
            // Uses the storage root when the folder is missing and mkdirs fails; an existing
            // folder is used as is.
            File appFolder = new File(Environment.getExternalStorageDirectory(), "Healthy166Member");
            saveDir = (!appFolder.exists() && !appFolder.mkdirs()) ? Environment
                    .getExternalStorageDirectory() : appFolder;
            HealthyApplication app = (HealthyApplication) getApplication();
            app.addListener(this);

            imageLoader = Glide.with(this);

            // With no FreePP session yet, the member profile is fetched first and
            // VideoCallCallback receives the result; with a session, the call starts at once.
            if (AppConfig.freeppSession == null) {
                ApiRequests.getMemberProfile(this,
                        MemberPrefs.getMemberString(this, MemberPrefs.tokenKey, ""),
                        new VideoCallCallback(this), true);
            } else {
                startCall();
            }

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        HealthyApplication app = (HealthyApplication) getApplication();
        app.removeListener(this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Message codes: 1 re-enables the video button, 2 is ignored, 5 marks the call as
        // connected, and 3, 4 and any other code show msg.obj as the status text.
        if (msg.what == 1) {
            videoButton.setEnabled(true);
        } else if (msg.what == 2) {
            // Do No thing
        } else if (msg.what == 3) {

            String content = (String) msg.obj;
            if (statusText != null) {
                statusText.setText(content);
            }

        } else if (msg.what == 4) {
            String content2 = (String) msg.obj;
            if (statusText != null) {
                statusText.setText(content2);
            }
        } else if (msg.what == 5) {

            StringBuilder sb = new StringBuilder();
            sb.append(tag);
            sb.append("Start coundown video");

            // An outgoing caller starts sending video on connect; the callee already starts
            // sending when it taps accept.
            if (!incoming) {
                startSending();
            }

            // Sets zoomLevel to 1 and calls setAudioOutput(1) again on connect.
            resetLayout();

            countdownLayout.setVisibility(View.GONE);
            muteButton.setImageResource(R.drawable.ic_action_mic_on);

            muteButton.setEnabled(true);
            captureButton.setEnabled(true);
            videoButton.setEnabled(true);

            // Alpha 1 makes the three controls fully opaque.
            muteButton.setAlpha(1);
            captureButton.setAlpha(1);
            videoButton.setAlpha(1);
        } else {
            String content3 = (String) msg.obj;
            if (statusText != null) {
                statusText.setText(content3);
            }
        }
        // Every message is reported as handled, including code 2.
        return true;
    }

    private void loadAvatar(String url) {
        // Null or whitespace-only URLs are skipped, so no image request is made.
        if (url != null && !TextUtils.isEmpty(url.trim())) {
            // Loads the image as a Bitmap and delivers it to VideoCallImageTarget, which receives
            // this activity.
            imageLoader.load(url).asBitmap()
                    .into(new VideoCallImageTarget(this));
        }
    }

    private void startCall() {
        // findViews must run before setupListeners, which uses the views it looks up; the doctor
        // lookup by callerId then runs last.
        layoutMode = 2;
        findViews();
        setupListeners();
        ApiRequests.getListChatDoctorByFreePPIds(this, MemberPrefs.getMemberString(this, MemberPrefs.tokenKey, ""), "",
                callerId, new VideoCallDoctorCallback(this), true);
    }

    private void fetchDoctorDetail() {
        // Requires doctor to have been set through setDoctor; while it is null, doctor.id throws
        // NullPointerException.
        ApiRequests.applyDoctor(this, MemberPrefs.getMemberString(this, MemberPrefs.tokenKey, ""), doctor.id,
                new VideoCallEmptyCallback(this));
    }

    private void resetLayout() {
        // Runs both during setup and when the call connects, each time passing level 1 to
        // setAudioOutput.
        zoomLevel = 1;
        setAudioOutput(zoomLevel);
    }

    @Override
    protected final void findViews() {
        super.findViews();
        countdownLayout = (RelativeLayout) findViewById(R.id.call_count_down_rl);
        avatarView = (CircularImageView) findViewById(R.id.video2_avatar);
        avatarView.setBorderColor(getResources().getColor(R.color.app_orange));
        avatarView.setBorderWidth(5);
        avatarView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        statusText = (TextView) findViewById(R.id.tv_video_statusbar);
        cameraToggle = (TextView) findViewById(R.id.camera_switch);
        videoButton = (ImageView) findViewById(R.id.video);
        captureButton = (ImageView) findViewById(R.id.btn_chup);
        muteButton = (ImageView) findViewById(R.id.video_mute);
        countdownText = (TextView) findViewById(R.id.txt_countdown);

        // The three call controls stay disabled until handler message 5 enables them.
        muteButton.setEnabled(false);
        captureButton.setEnabled(false);
        videoButton.setEnabled(false);

    }

    @Override
    public final void onMessage(String call_id, int freepp_msg) {
        super.onMessage(call_id, freepp_msg);

    }

    @Override
    public final void onMessageWithExtra(String call_id, int freepp_msg, int freepp_msg_extra) {
        super.onMessageWithExtra(call_id, freepp_msg, freepp_msg_extra);
        StringBuilder sb = new StringBuilder();
        sb.append("onCallStateEvent mCallId = ");
        sb.append(call_id);
        sb.append(", state = ");
        sb.append(freepp_msg);
        sb.append(", reason = ");
        sb.append(freepp_msg_extra);

        // Only state 2 of the matching call is handled here, and it enables the screenshot button.
        if (call_id.equalsIgnoreCase(callId)) {
            switch (freepp_msg) {
                case 2:
                    captureButton.setEnabled(true);

                    break;

            }
        }

    }

    @Override
    protected final void setupListeners() {
        super.setupListeners();

        remoteContainer = (FrameLayout) findViewById(R.id.video_view_container);
        localContainer = (FrameLayout) findViewById(R.id.self_view_container);

        // Both SDK display views are shared objects, so each is detached from any FrameLayout
        // parent before being added to its container here.
        remoteView = FreeppSDK.getInstance().getVideoRemoteDisplay();
        localView = FreeppSDK.getInstance().getVideoLocalDisplay();

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        if (remoteView != null) {
            ViewParent parent = remoteView.getParent();
            if (parent != null && parent instanceof FrameLayout) {
                ((FrameLayout) parent).removeView(remoteView);
            }
            SurfaceView sfv = (SurfaceView) remoteView;
            sfv.setKeepScreenOn(true);
            remoteContainer.addView(sfv, lp);
        } else {
            Print.e(tag, "getVideoRemoteDisplay return null!");
        }

        if (localView != null) {
            ViewParent parent = localView.getParent();
            if (parent != null && parent instanceof FrameLayout) {
                ((FrameLayout) parent).removeView(localView);
            }
            SurfaceView sfv = (SurfaceView) localView;
            sfv.setKeepScreenOn(true);
            localContainer.addView(sfv, lp);
            ((SurfaceView) localView).setZOrderMediaOverlay(true);
        }

        loadAvatar(this.avatar);
        resetLayout();

        // An incoming call shows the accept layout and rings; an outgoing call shows the calling
        // status, hides the camera widget and plays the waiting tone.
        if (incoming) {
            countdownLayout.setVisibility(View.VISIBLE);

            statusText.setText(getString(R.string.feelux_video_subscribe_title));

            // The stored hang-up reason is cleared before each tone starts, so a reason from an
            // earlier call is not reused.
            CallHangupState.clearHangupReason();
            VoicePlayer.getInstance().playRingtone();
        } else {
            statusText.setText(getResources().getString(R.string.status_calling));
            statusText.setTextColor(AppUtils.getColorCompat(this, R.color.app_orange));
            findViewById(R.id.camera_widget).setVisibility(View.GONE);
            CallHangupState.clearHangupReason();
            VoicePlayer.getInstance().playWaitingTone();
        }

        muteButton.setOnClickListener(this);
        videoButton.setOnClickListener(this);
        cameraToggle.setOnClickListener(this);
        captureButton.setOnClickListener(this);
        findViewById(R.id.btn_yes_receive).setOnClickListener(this);

        captureButton.setEnabled(false);

        String auto_vid_config = FreeppSDK.getInstance().getParameter("auto_send_video");
        if (!TextUtils.isEmpty(auto_vid_config)) {
            // parseInt throws NumberFormatException if the parameter is non-empty but not an
            // integer.
            autoSendVideo = Integer.parseInt(auto_vid_config);
        }
        // With 0, video is not sent and the toggle stays usable; with any other value, sending is
        // marked true and the toggle is disabled. In both cases the camera is selected.
        if (autoSendVideo == 0) {
            cameraToggle.setEnabled(true);
            videoButton.setEnabled(true);
            sending = false;
            FreeppSDK.getInstance().setCamera(cameraId);

        } else {
            sending = true;
            cameraToggle.setEnabled(false);
            videoButton.setEnabled(true);
            FreeppSDK.getInstance().setCamera(cameraId);
        }

    }

    @Override
    public final void onStatusChanged(String call_id, int video_state) {
        super.onStatusChanged(call_id, video_state);
        StringBuilder sb = new StringBuilder();
        sb.append("onRemoteVideoStateEvent-------callId: ");
        sb.append(call_id);
        sb.append(" videoState: ");
        sb.append(video_state);

        // Video state 0 becomes message 3 (waiting) and state 1 becomes message 4 (stopped). Any
        // other state sends a message with code 0 and a null obj, which handleMessage passes to
        // setText, and a null text is shown as empty.
        if (call_id.equalsIgnoreCase(callId)) {
            Message msg = handler.obtainMessage();
            switch (video_state) {
                case 0:
                    msg.what = 3;
                    msg.obj = getString(R.string.wating_for_video);
                    break;
                case 1:
                    msg.what = 4;
                    msg.obj = getString(R.string.stop_video);
                default:
                    break;
            }
            handler.sendMessage(msg);
        }
    }

    /**
     * Used both when an outgoing call connects and when an incoming call is accepted; it shows the
     * pause label and starts sending video for callId.
     */
    private void startSending() {
        cameraToggle.setText(R.string.video_pause);
        cameraToggle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.v_play,
                0, 0, 0);
        videoButton.setEnabled(true);
        sending = true;
        FreeppSDK.getInstance().startVideoSend(callId);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed, so the call screen cannot be left with the Back key.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        wasPaused = 1;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-selects the camera after a pause, or on every resume when auto send is on; the first
        // resume with auto send 0 skips it.
        if (autoSendVideo == 1 || wasPaused == 1) {
            FreeppSDK.getInstance().setCamera(cameraId);
        }
        wasPaused = 0;
    }

    @Override
    public void onClick(View ve) {

        super.onClick(ve);
        int id = ve.getId();

        switch (id) {
            case R.id.video:
                // The button stays disabled while CameraSwitchThread runs; handler message 1
                // enables it again.
                this.videoButton.setEnabled(false);
                new CameraSwitchThread(this).start();
                break;
            case R.id.btn_chup:
                doCapture();
                break;
            case R.id.video_mute:
                // Flips muted between 0 and 1 and shows the matching mic icon before telling the
                // SDK.
                if (muted == 1) {
                    this.muteButton.setImageResource(R.drawable.ic_action_mic_on);
                    muted = 0;
                } else {
                    this.muteButton.setImageResource(R.drawable.ic_action_mic_off);
                    muted = 1;
                }

                FreeppSDK.getInstance().muteCall(callId, muted);
                break;
            case R.id.camera_switch:

                // Stops or starts sending local video; the video button is enabled only while
                // sending.
                if (sending) {
                    cameraToggle.setText(R.string.video_play);
                    cameraToggle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.v_pause, 0, 0, 0);

                    videoButton.setEnabled(false);
                    sending = false;
                    FreeppSDK.getInstance().stopVideoSend(callId);
                } else {
                    cameraToggle.setText(R.string.video_pause);
                    cameraToggle.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.v_play, 0, 0, 0);
                    videoButton.setEnabled(true);
                    sending = true;
                    FreeppSDK.getInstance().startVideoSend(callId);
                }
                break;
            case R.id.btn_yes_receive:

                // Accepting an incoming call starts sending, sets audio output to level 1 again
                // and hides the accept layout.
                startSending();
                resetLayout();

                countdownLayout.setVisibility(View.GONE);

                break;
        }
    }

    /**
     * Saves a screenshot of the whole window as a quality-100 JPEG named callId + "_" +
     * the date formatted as yyyy-MM-dd_hh-mm-ss + ".jpg". Any failure is only printed,
     * and no toast is shown.
     */
    private void doCapture() {
        StringBuilder sb = new StringBuilder();
        sb.append(tag);
        sb.append(" - clicked");
        Date date = new Date();
        // hh gives the hour on a 12-hour clock, so 14:05:09 becomes 02-05-09 in the file name.
        String dateStamp = DateFormat.format("yyyy-MM-dd_hh-mm-ss", date).toString();

        try {
            View v1 = this.getWindow().getDecorView().getRootView();
            v1.setDrawingCacheEnabled(true);
            // The bitmap is copied before the drawing cache is disabled, because disabling it can
            // release the cached bitmap.
            Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
            v1.setDrawingCacheEnabled(false);

            // Two screenshots within the same second get the same name, and the later one
            // overwrites the earlier.
            String savedImaGe = callId + "_" + dateStamp + ".jpg";
            File file = new File(saveDir, savedImaGe);

            sb = new StringBuilder();
            sb.append(tag);
            sb.append("- ");
            sb.append(file.toString());
            FileOutputStream ostream = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
                ostream.flush();
            } finally {
                // The stream is closed even when compress or flush throws.
                ostream.close();
            }

            if ( file.toString() != null && !file.toString().isEmpty() )
            {
                // After a successful write, a toast shows saved_video_tip followed by the file
                // path.
                Toast.makeText(
                        this,
                        getResources().getString(R.string.saved_video_tip) + file.toString(),
                        Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this,
                        getResources().getString(R.string.saved_image_failed), Toast.LENGTH_SHORT)
                        .show();
            }

        } catch (Throwable e) {
            // Catching Throwable also covers a null drawing cache or a storage error, which are
            // only printed.
            e.printStackTrace();
        }
    }

    public static CircularImageView getAvatarView(CallVideoActivity2 activity) {
        return activity.avatarView;
    }

    public static String getTag() {
        return tag;
    }

    public static int getSessionState(CallVideoActivity2 activity) {
        return activity.sessionState;
    }

    public static void setSessionState(CallVideoActivity2 activity, int value) {
        activity.sessionState = value;
    }

    /**
     * The new id takes effect at the next setCamera call in setupListeners or onResume.
     */
    public static void setCameraId(CallVideoActivity2 activity, int value) {
        activity.cameraId = value;
    }

    public static TextView getCountdownText(CallVideoActivity2 activity) {
        return activity.countdownText;
    }

    public static Doctor getDoctor(CallVideoActivity2 activity) {
        return activity.doctor;
    }

    public static void setDoctor(CallVideoActivity2 activity, Doctor value) {
        activity.doctor = value;
    }

    public static String getPhotoUrl(CallVideoActivity2 activity) {
        return activity.photoUrl;
    }

    public static void setPhotoUrl(CallVideoActivity2 activity, String value) {
        activity.photoUrl = value;
    }

    /**
     * These static wrappers let helper callbacks invoke the private loadAvatar, startCall and
     * fetchDoctorDetail methods.
     */
    public static void loadAvatarFrom(CallVideoActivity2 activity, String url) {
        activity.loadAvatar(url);
    }

    public static void runStartCall(CallVideoActivity2 activity) {
        activity.startCall();
    }

    public static void submitDoctor(CallVideoActivity2 activity) {
        activity.fetchDoctorDetail();
    }
}
