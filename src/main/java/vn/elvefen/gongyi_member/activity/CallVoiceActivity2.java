/*
 * Runs the voice call screen for a call with a doctor, on top of BaseCallActivity. onCreate
 * creates the Glide request manager and a Handler, sets callMode to 1, then calls findViews to
 * bind widgets and setupListeners to wire the toggles, the dial pad and audio routing.
 * setupListeners either fetches the member profile, when AppConfig.freeppSession is null, or calls
 * refreshCallState directly; refreshCallState requests the doctor list for callerId and shows the
 * incoming or outgoing layout with its tone. The mute and hold toggles call FreeppSDK with 1 for
 * on and 0 for off, and the speaker and Bluetooth toggles share the BluetoothHeadsetManager
 * singleton. The static methods at the end take an instance and read or set its private fields, or
 * run its private methods.
 */
package vn.elvefen.gongyi_member.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.quarovex.freeppsdk.FreeppSDK;
import com.quarovex.freeppsdk.util.Print;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import unnamed.VoiceCallCallback;
import unnamed.VoiceCallDoctorCallback;
import unnamed.VoiceCallEmptyCallback;
import unnamed.VoiceCallImageTarget;
import unnamed.DialPadClickListener;
import unnamed.BluetoothHeadsetManager;
import unnamed.VoicePlayer;
import unnamed.CallHangupState;
import unnamed.VoiceHintCallback;
import unnamed.AppConfig;
import unnamed.ApiRequests;
import unnamed.MemberPrefs;
import unnamed.StringUtil;
import unnamed.AppUtils;

import vn.elvefen.gongyi_member.HealthyApplication;
import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.object.Doctor;
import vn.elvefen.gongyi_member.view.CircularImageView;

public class CallVoiceActivity2 extends BaseCallActivity implements Handler.Callback, View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, VoiceHintCallback {

    /**
     * Returned by getTag().
     */
    private static final String TAG2 = CallVoiceActivity2.class.getSimpleName();

    /**
     * called doctor
     */
    private Doctor doctor;
    /**
     * Created in onCreate before setupListeners runs, because setupListeners calls sendRequest,
     * which loads the avatar bitmap through it.
     */
    private RequestManager apiClient;

    private RelativeLayout layoutMain;
    private ToggleButton
            btnMute,
            btnSpeaker,
            btnHold,
            btnNote,
            btnKeypad,
            btnBluetooth;

    private TextView
            textStatus,
            textTimer;

    /**
     * Holds 3 * 60 * 1000 = 180000 milliseconds, which is three minutes.
     */
    private final long callTimeoutMillis = 3 * 60 * 1000;

    /**
     * Stays null until setupListeners assigns the singleton, and that only happens when intent is
     * non-null. The toggles get their listener in the same block after this is set, so
     * onCheckedChanged can use it unguarded. onClick still checks it for null.
     */
    private BluetoothHeadsetManager audioRouter = null;
    
    private CircularImageView imageAvatar;
    
    private EditText editNote;
    
    private TextView textDoctorName;
    
    private RelativeLayout layoutEnded;
    
    private LinearLayout layoutExtra;
    
    private View layoutNote;

    public CallVoiceActivity2() {
        super();
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The two switches mirror each other: checking a toggle passes 1 to the SDK or audio
        // output, and unchecking it passes 0.
        if (isChecked) {
            switch (button.getId()) {
                case R.id.btnMute:
                    FreeppSDK.getInstance().muteCall(callId, 1);
                    break;
                case R.id.btnHold:
                    FreeppSDK.getInstance().holdCall(callId, 1);
                    break;
                case R.id.btnSpeaker:
                    // Stops headset routing before choosing output 1, so the speaker and the
                    // Bluetooth headset are never selected together by this toggle.
                    audioRouter.stopHeadset();
                    setAudioOutput(1);
                    break;
                case R.id.btnBluetooth:
                    // Unchecking the speaker only fires this listener if the speaker was checked.
                    // When it fires, the speaker branch below runs stopHeadset and
                    // setAudioOutput(0) before SCO is started further down.
                    btnSpeaker.setChecked(false);
                    btnSpeaker.setEnabled(false);
                    BluetoothHeadsetManager manager = audioRouter;
                    Print.d(BluetoothHeadsetManager.TAG, "startBluetoothHeadset");
                    // If SCO is already flagged, the branch only logs. Otherwise it sets the flag
                    // first and then starts SCO, but only when a headset is connected. With no
                    // headset nothing starts, yet the toggle stays checked.
                    if (manager.scoConnected) {
                        Print.i(BluetoothHeadsetManager.TAG, "BuleHeader was started.");
                    }
                    else if (manager.isHeadsetConnected()) {
                        manager.scoConnected = true;
                        manager.audioManager.setBluetoothScoOn(true);
                        Print.d(BluetoothHeadsetManager.TAG, "begin startBlue");
                        manager.audioManager.startBluetoothSco();
                        Print.d(BluetoothHeadsetManager.TAG, "end startBlue");
                    }
                    break;
                case R.id.btnNote:
                    editNote.setVisibility(View.VISIBLE);
                    layoutNote.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
        else {
            switch (button.getId()) {
                case R.id.btnMute:
                    FreeppSDK.getInstance().muteCall(callId, 0);
                    break;
                case R.id.btnHold:
                    FreeppSDK.getInstance().holdCall(callId, 0);
                    break;
                case R.id.btnSpeaker:
                    audioRouter.stopHeadset();
                    setAudioOutput(0);
                    break;
                case R.id.btnBluetooth:
                    // Makes the speaker toggle usable again but leaves it unchecked, so output
                    // stays at whatever setAudioOutput last chose.
                    btnSpeaker.setEnabled(true);
                    audioRouter.stopHeadset();
                    break;
                case R.id.btnNote:
                    editNote.setVisibility(View.GONE);
                    layoutNote.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected final void findViews() {
        // The base class binds its own views first; everything below looks up the views of
        // activity_call_voice2.
        super.findViews();

        layoutMain = (RelativeLayout) findViewById(R.id.layout_main);
        btnMute = (ToggleButton) findViewById(R.id.btnMute);
        btnSpeaker = (ToggleButton) findViewById(R.id.btnSpeaker);
        btnHold = (ToggleButton) findViewById(R.id.btnHold);
        btnNote = (ToggleButton) findViewById(R.id.btnNote);
        btnKeypad = (ToggleButton) findViewById(R.id.btnKeypad);
        btnBluetooth = (ToggleButton) findViewById(R.id.btnBluetooth);
        layoutEnded = (RelativeLayout) findViewById(R.id.layoutCallEnded);
        layoutExtra = (LinearLayout) findViewById(R.id.layoutExtra);
        
        imageAvatar = (CircularImageView) findViewById(R.id.imageAvatar);
        imageAvatar.setBorderColor(getResources().getColor(R.color.green));
        imageAvatar.setBorderWidth(5);
        imageAvatar.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        
        textDoctorName = (TextView) findViewById(R.id.textViewDoctorName);
        textStatus = (TextView) findViewById(R.id.textStatus);
        textTimer = (TextView) findViewById(R.id.textTimer);
        
        editNote = (EditText) findViewById(R.id.editNote);
        layoutNote = findViewById(R.id.layoutNote);
    }

    @Override
    public final void onMessage(String text, int category) {
        super.onMessage(text, category);
    }

    @Override
    public final void onMessageWithExtra(String text, int category, int extra) {
        super.onMessageWithExtra(text, category, extra);
    }

    @Override
    protected final void setupListeners() {
        super.setupListeners();
        // With no intent nothing is wired: the listener is not added, audioRouter stays null and
        // the toggles have no handlers.
        if (intent != null) {

            ((HealthyApplication) getApplication()).addListener(this);

            audioRouter = BluetoothHeadsetManager.getInstance();

            // One listener instance is shared by all twelve dial pad keys.
            DialPadClickListener listener = new DialPadClickListener(this, (byte) 0);
            findViewById(R.id.btnDialPadKey1).setOnClickListener(listener);
            findViewById(R.id.btnDialPadKey2).setOnClickListener(listener);
            findViewById(R.id.btnDialPadKey3).setOnClickListener(listener);
            findViewById(R.id.btnDialPadKey4).setOnClickListener(listener);
            findViewById(R.id.btnDialPadKey5).setOnClickListener(listener);
            findViewById(R.id.btnDialPadKey6).setOnClickListener(listener);
            findViewById(R.id.btnDialPadKey7).setOnClickListener(listener);
            findViewById(R.id.btnDialPadKey8).setOnClickListener(listener);
            findViewById(R.id.btnDialPadKey9).setOnClickListener(listener);
            findViewById(R.id.btnDialPadKeyStar).setOnClickListener(listener);
            findViewById(R.id.btnDialPadKey0).setOnClickListener(listener);
            findViewById(R.id.btnDialPadKeyHash).setOnClickListener(listener);

            // The listeners are attached before the setChecked calls below, so those calls run
            // onCheckedChanged. For example, when scoConnected is true,
            // btnBluetooth.setChecked(true) enters the Bluetooth branch, finds scoConnected
            // already set, and only logs.
            btnMute.setOnCheckedChangeListener(this);
            btnSpeaker.setOnCheckedChangeListener(this);
            btnHold.setOnCheckedChangeListener(this);
            btnNote.setOnCheckedChangeListener(this);
            btnBluetooth.setOnCheckedChangeListener(this);
            
            editNote.setVisibility(View.GONE);

            // Output 0 until the speaker toggle selects 1.
            setAudioOutput(0);
            btnBluetooth.setChecked(audioRouter.scoConnected);

            textTimer.setText(AppUtils.formatHhMmSs());

            // Mute, hold, note and keypad stay disabled and gray until handleMessage receives what
            // == 5, which enables them and turns mute and hold green.
            btnMute.setEnabled(false);
            btnHold.setEnabled(false);
            
            btnMute.setTextColor(AppUtils.getColorCompat(this, R.color.gray));
            btnHold.setTextColor(AppUtils.getColorCompat(this, R.color.gray));
            
            btnNote.setEnabled(false);
            btnKeypad.setEnabled(false);

            // Headset with SCO on: Bluetooth checked, speaker disabled. Headset with SCO off:
            // speaker enabled, Bluetooth unchecked. No headset: speaker enabled, Bluetooth
            // unchecked and disabled.
            if (audioRouter.isHeadsetConnected()) {
                btnBluetooth.setEnabled(true);
                if (audioRouter.scoConnected) {
                    // If headset is connected and bluetooth is on, disable speaker button
                    btnBluetooth.setChecked(true);
                    btnSpeaker.setEnabled(false);
                    btnSpeaker.setChecked(false);
                }
                else {
                    // If headset is connected and bluetooth is off, enable speaker
                    btnSpeaker.setEnabled(true);
                    btnBluetooth.setChecked(false);
                }
            }
            else {
                btnSpeaker.setEnabled(true);
                btnBluetooth.setChecked(false);
                btnBluetooth.setEnabled(false);
            }

            // avatar comes from the base class; a null or blank value makes sendRequest return
            // without loading anything.
            sendRequest(avatar);

            // Without a FreePP session the profile is fetched first; otherwise the call state is
            // refreshed immediately.
            if (AppConfig.freeppSession == null) {
                ApiRequests.getMemberProfile(this, MemberPrefs.getMemberString(this, MemberPrefs.tokenKey, ""), new VoiceCallCallback(this), true);
            }
            else {
                refreshCallState();
            }

        }
    }

    @Override
    public final void onStatusChanged(String text, int category) {
        super.onStatusChanged(text, category);
    }

    private void showMainLayout() {
        layoutEnded.setVisibility(View.GONE);
        layoutMain.setVisibility(View.VISIBLE);
        layoutExtra.setVisibility(View.GONE);                
    }
    
    /**
     * Requests the call details, then shows the incoming or the outgoing layout and starts the matching tone.
     */
    private void refreshCallState() {
        if (AppConfig.freeppSession != null && !StringUtil.isEmpty(AppConfig.freeppSession.memberId)) {
            new StringBuilder(" profile: ").append(AppConfig.freeppSession.toString());
        }

        // The doctor lookup is keyed by callerId, with an empty third argument. It runs before the
        // layout is chosen, whichever direction the call has.
        ApiRequests.getListChatDoctorByFreePPIds(this, MemberPrefs.getMemberString(this, MemberPrefs.tokenKey, ""), "", callerId, new VoiceCallDoctorCallback(this), true);

        // An incoming call reuses layoutEnded with the incoming status text and hides the main
        // layout. An outgoing call shows the main layout. Both branches clear the hangup reason
        // before starting their tone.
        if (incoming) {
            layoutEnded.setVisibility(View.VISIBLE);
            textStatus.setText(getString(R.string.call_incoming));
            layoutMain.setVisibility(View.GONE);
            
            CallHangupState.clearHangupReason();
            VoicePlayer.getInstance().playRingtone();
        }
        else {
            showMainLayout();
            
            CallHangupState.clearHangupReason();
            VoicePlayer.getInstance().playWaitingTone();
        }
    }

    private void sendRequest(String accountId) {
        // Null, empty and whitespace-only ids are skipped; for example "  " trims to "" and
        // returns early.
        if (accountId == null || TextUtils.isEmpty(accountId.trim())) {
            return;
        }

        apiClient.load(accountId).asBitmap().into(new VoiceCallImageTarget(this));
    }

    @Override
    public void onClick(View view) {
        // The base click handling runs first. Cancel returns to the main layout and hides the
        // extra panel, and the speaker option only stops headset routing.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.textAudioCancel:
                showMainLayout();
                break;
            case R.id.textAudioSpeaker:
                if (audioRouter != null) {
                    audioRouter.stopHeadset();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_voice2);

        apiClient = Glide.with(this);

        // The Handler is created on the main thread with this activity as its callback, so posted
        // messages reach handleMessage here.
        handler = new Handler(this);
        // callMode is set before findViews and setupListeners, so both run with it already set to
        // 1.
        callMode = 1;
        findViews();
        setupListeners();
    }

    /**
     * Unregisters before super.onDestroy, pairing the addListener in setupListeners.
     */
    @Override
    protected void onDestroy() {
        ((HealthyApplication) getApplication()).removeListener(this);

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only what == 5 unlocks the in-call controls. Every message, including 5, replaces the
        // status text with msg.obj, which must be a String or null or the cast throws
        // ClassCastException.
        if (msg.what == 5) {
            btnMute.setEnabled(true);
            btnHold.setEnabled(true);
            
            btnMute.setTextColor(AppUtils.getColorCompat(this, R.color.green));
            btnHold.setTextColor(AppUtils.getColorCompat(this, R.color.green));
            btnNote.setEnabled(true);
            btnKeypad.setEnabled(true);
        }

        String text = (String) msg.obj;
        textStatus.setText(text);
        return true;
    }

    /**
     * Returns the stored value so a caller can assign and use it in one expression.
     */
    public static Doctor setDoctor(CallVoiceActivity2 instance, Doctor value) {
        instance.doctor = value;
        return value;
    }

    public static void refreshCall(CallVoiceActivity2 instance) {
        instance.refreshCallState();
    }

    public static void sendRequest(CallVoiceActivity2 instance, String accountId) {
        instance.sendRequest(accountId);
    }
    
    public static Doctor getDoctor(CallVoiceActivity2 instance) {
        return instance.doctor;
    }
    
    public static TextView getTextDoctorName(CallVoiceActivity2 instance) {
        return instance.textDoctorName;
    }
    
    /**
     * Sends the doctor's id with the stored token, so doctor must already be set (for example
     * through setDoctor) or doctor.id throws a NullPointerException.
     */
    public static void sendCallRequest(CallVoiceActivity2 instance) {
        ApiRequests.applyDoctor(instance, MemberPrefs.getMemberString(instance, MemberPrefs.tokenKey, ""), 
                instance.doctor.id, new VoiceCallEmptyCallback(instance));
    }

    public static void doNothing() {
        // Do nothing
    }
    
    public static CircularImageView getImageAvatar(CallVoiceActivity2 instance) {
        return instance.imageAvatar;
    }
    
    public static EditText getEditNote(CallVoiceActivity2 instance) {
        return instance.editNote;
    }

    public static String getTag() {
        return TAG2;
    }
}
