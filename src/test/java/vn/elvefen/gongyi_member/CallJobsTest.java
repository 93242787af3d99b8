/*
 * Robolectric tests that drive the member app's call screens and its Bluetooth headset routing.
 * Each test starts from Jobs.newProcess, signs in, opens the home tab and runs the service it
 * started, and waits until AppConfig.freeppSession is set. Calls are then placed from the doctor's
 * chat, or delivered, answered, missed or ended from the remote side through ShadowFreePPJNI.
 * Assertions read back what that shadow recorded per call id (state, media flags, DTMF), along
 * with notifications, started activities and the static HealthyApplication.inCall flag. Activities
 * are not launched on their own under Robolectric, so each test opens the recorded intent itself
 * with Jobs.open or buildActivity.
 */
package vn.elvefen.gongyi_member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.elvefen.gongyi_member.Jobs.click;

import android.app.Application;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import java.util.Arrays;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import stubs.ShadowFreePPJNI;
import unnamed.AppConfig;
import unnamed.BluetoothHeadsetManager;
import unnamed.CallHangupState;
import unnamed.ChatContact;
import unnamed.ChatMessageAdapter;
import unnamed.HangupReason;
import unnamed.MessageDao;
import unnamed.SyncRecord;
import unnamed.UserDao;
import vn.elvefen.gongyi_member.activity.CallSoftCamActivity;
import vn.elvefen.gongyi_member.activity.CallVideoActivity2;
import vn.elvefen.gongyi_member.activity.CallVoiceActivity2;
import vn.elvefen.gongyi_member.activity.ChatDoctorActivity2;
import vn.elvefen.gongyi_member.activity.MainActivity;

/** Voice and video calls with the doctor, incoming and missed calls, the Bluetooth headset. */
@RunWith(RobolectricTestRunner.class)
public class CallJobsTest {
    /**
     * Also parsed with Integer.parseInt as the id under which missed-call and talking
     * notifications for this contact are looked up.
     */
    private static final String DOCTOR = "200007"; // the seed doctor's FreePP id
    /**
     * The phone's headset profile. BluetoothHeadsetManager is a process-wide singleton that asks for it once, so
     * every test offers the same one.
     */
    private static BluetoothHeadset headset;
    /**
     * The test application; its shadow hands out started activities and grants permissions.
     */
    private Application app;
    /**
     * The signed-in member's JSON from Jobs.signIn: its id is used for contact and message
     * lookups, and setUp writes doctor_id into it.
     */
    private JSONObject account;

    @Before
    public void setUp() throws Exception {
        Jobs.newProcess();
        // A static field keeps its value across tests in the same JVM, so it is reset here;
        // several tests assert it is false again after a hang-up.
        HealthyApplication.inCall = false;
        app = RuntimeEnvironment.getApplication();
        // Granted up front so the Bluetooth adapter and the headset proxy registered below can be
        // reached by the code under test.
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH, android.Manifest.permission.BLUETOOTH_CONNECT);
        if (headset == null) {
            headset = Shadow.newInstanceOf(BluetoothHeadset.class);
        }
        // Robolectric resets shadows between tests, so the adapter's proxy must be registered
        // again each time, always with the same static headset object.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setProfileProxy(BluetoothProfile.HEADSET, headset);
        // The phone plays the app's tones and hints (res/raw); each lasts a second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Jobs.signIn returns the account JSON that the app itself uses, so a change made to it
        // here is seen by the chat and call screens.
        account = Jobs.signIn();
        account.put("doctor_id", "7"); // the member's doctor, in the seed's chat_doctors
        // The home tab loads the profile and starts the FreePP service, which binds the member's account.
        Robolectric.buildActivity(MainActivity.class).setup();
        Jobs.runStartedService();
        // Calls can only be made or received once the session exists, so no test body starts
        // before this wait ends.
        Jobs.waitFor(() -> AppConfig.freeppSession != null);
    }

    /** The chat with the member's doctor (as StartChatCallback opens it). */
    private ChatDoctorActivity2 openChat() {
        ChatDoctorActivity2 chat = Jobs.open(ChatDoctorActivity2.class, new Intent(app, ChatDoctorActivity2.class));
        // The adapter is null until the chat has loaded its history, so callers may read rows only
        // after this wait.
        Jobs.waitFor(() -> ChatDoctorActivity2.getAdapter(chat) != null);
        return chat;
    }

    /** Opens the tab bar and taps a call icon: the call screen the chat starts. */
    private Intent callFromChat(int icon) {
        ChatDoctorActivity2 chat = openChat();
        // The call icons sit on the tab bar, which toggle_button opens; tapping an icon before
        // that would start no call.
        click(chat, R.id.toggle_button);
        click(chat, icon);
        // nextStarted returns the intent the chat fired, which the caller opens itself as the call
        // screen.
        return Jobs.nextStarted(chat);
    }

    /** The voice call screen HealthyApplication starts for a call someone makes to the member. */
    private Intent ringing(String caller) {
        // The third argument selects the media: 1 here leads to the voice screen, while 2 in the
        // video tests leads to CallVideoActivity2.
        ShadowFreePPJNI.deliverCall(caller, "Minh", 1, 1);
        // A one-element array lets the lambda write its result, because a lambda may capture only
        // effectively final locals.
        Intent[] next = new Intent[1];
        // Started intents are pulled off the queue until one carries isIncoming true, so launches
        // left over from setUp, such as the home tab's, are skipped.
        Jobs.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null && next[0].getBooleanExtra("isIncoming", false));
        return next[0];
    }

    private static String text(android.app.Activity a, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if the
        // id is missing from the layout.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns the kind of each stored message between the member and the doctor, in the order
     * MessageDao gives them; tests look for call entries such as CALL_IN among them.
     */
    private java.util.List<String> callLog() {
        java.util.List<String> kinds = new java.util.ArrayList<>();
        for (Object o : MessageDao.getMessages(app, DOCTOR, account.optInt("id"), -1)) {
            kinds.add(((SyncRecord) o).kind);
        }
        return kinds;
    }

    @Test
    public void voiceCallToDoctorTalksThenHangsUp() throws Exception {
        CallVoiceActivity2 call = Jobs.open(CallVoiceActivity2.class, callFromChat(R.id.voice_call_button));
        // Read before the hang-up, because ShadowFreePPJNI keys callStates and callMedia by this
        // id.
        String callId = call.callId;
        Jobs.waitFor(() -> "Minh Nguyen".equals(text(call, R.id.textViewDoctorName)));
        // In-call controls stay disabled while the call is only ringing at the doctor's end.
        assertFalse(call.findViewById(R.id.btnMute).isEnabled());
        // Plays the doctor answering; the screen then enables its controls and switches its status
        // text.
        ShadowFreePPJNI.answerRemote(callId);
        Jobs.waitFor(() -> call.findViewById(R.id.btnMute).isEnabled());
        assertEquals(app.getString(R.string.base_call_notification_4), text(call, R.id.textStatus));
        click(call, R.id.btnMute);
        click(call, R.id.btnHold);
        // callMedia holds the flags set on the call, so after one tap on mute and one on hold the
        // set is exactly {mute, hold}.
        assertEquals(new java.util.HashSet<>(Arrays.asList("mute", "hold")), ShadowFreePPJNI.callMedia.get(callId));
        click(call, R.id.btnNote);
        click(call, R.id.btnDialPadKey1);
        click(call, R.id.btnDialPadKeyHash);
        // Each dial pad key appends its character to the note, so 1 and then # give "1#".
        assertEquals("1#", text(call, R.id.editNote));
        click(call, R.id.voice_hangup);
        // The shadow records 4 for a call that was hung up, against 0 for one still up (see
        // callerUnknownToServerLeavesForMainScreen).
        assertEquals(Integer.valueOf(4), ShadowFreePPJNI.callStates.get(callId));
        assertTrue(call.isFinishing());
        assertFalse(HealthyApplication.inCall);
    }

    @Test
    public void videoCallToDoctorSendsCameraOnceAnswered() throws Exception {
        CallVideoActivity2 call = Jobs.open(CallVideoActivity2.class, callFromChat(R.id.video_call_button));
        String callId = call.callId;
        Jobs.waitFor(() -> "Minh Nguyen".equals(call.callerName));
        assertEquals(app.getString(R.string.status_calling), text(call, R.id.tv_video_statusbar));
        // Before the doctor answers, the video container holds a single child view.
        assertEquals(1, ((android.view.ViewGroup) call.findViewById(R.id.video_view_container)).getChildCount());
        ShadowFreePPJNI.answerRemote(callId);
        Jobs.waitFor(() -> call.findViewById(R.id.video_mute).isEnabled());
        // Once the call is answered the camera is sent, so "video" joins the call's media flags.
        assertTrue(ShadowFreePPJNI.callMedia.get(callId).contains("video"));
        click(call, R.id.video); // the other camera
        // The camera button is disabled while the switch is under way; waiting for it to be
        // enabled again means the switch has finished, leaving camera 0.
        Jobs.waitFor(() -> call.findViewById(R.id.video).isEnabled());
        assertEquals(0, ShadowFreePPJNI.camera);
        click(call, R.id.camera_switch); // pause my video
        click(call, R.id.video_mute);
        // Pausing the video drops "video" from the set and the mute tap adds "mute", so only
        // {mute} remains.
        assertEquals(java.util.Collections.singleton("mute"), ShadowFreePPJNI.callMedia.get(callId));
        ShadowFreePPJNI.endCall(callId, 9); // the doctor hangs up: the hint plays, then the screen closes
        Jobs.waitFor(() -> ShadowFreePPJNI.callStates.get(callId) == 4);
        // The hint lasts 1000 ms by the media info that setUp gives every source, so 2 s of
        // main-looper time is enough for it to end and for the screen to close.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue(call.isFinishing());
        assertFalse(HealthyApplication.inCall);
    }

    @Test
    public void doctorsCallRingsAndIsAnsweredAndLogged() throws Exception {
        Intent ring = ringing(DOCTOR);
        // ringing has already filtered for isIncoming; a call from the doctor's id carries
        // callFrom 2.
        assertEquals(2, ring.getIntExtra("callFrom", 0));
        CallVoiceActivity2 call = Jobs.open(CallVoiceActivity2.class, ring);
        Jobs.waitFor(() -> "Minh Nguyen".equals(text(call, R.id.textViewDoctorName)));
        assertEquals(app.getString(R.string.call_incoming), text(call, R.id.textStatus));
        assertEquals(View.VISIBLE, call.findViewById(R.id.layoutCallEnded).getVisibility());
        click(call, R.id.voice_answer);
        Jobs.waitFor(() -> call.findViewById(R.id.btnMute).isEnabled());
        // Answering writes a CALL_IN entry into the chat history with the doctor.
        assertTrue(callLog().contains("CALL_IN"));
    }

    @Test
    public void callGivenUpBeforeAnswerShowsAsMissedInChat() throws Exception {
        CallVoiceActivity2 call = Jobs.open(CallVoiceActivity2.class, ringing(DOCTOR));
        // missCall ends the call before it is answered, and the screen is expected to close by
        // itself.
        ShadowFreePPJNI.missCall(call.callId);
        Jobs.waitFor(call::isFinishing);
        ChatContact doctor = UserDao.findByFreeppId(app, DOCTOR, account.getInt("id"));
        // The missed call marks the contact and counts as one unread item, which the chat list can
        // show.
        assertTrue(doctor.missCallStatus);
        assertEquals(1, doctor.unreadCount);
        ChatDoctorActivity2 chat = openChat();
        ChatMessageAdapter rows = ChatDoctorActivity2.getAdapter(chat);
        // getView with a null convertView inflates a fresh row, so the holder found in its tag
        // belongs to the last item's kind, MISS_CALL.
        View row = rows.getView(rows.getCount() - 1, null, null);
        assertEquals("MISS_CALL", ((SyncRecord) rows.getItem(rows.getCount() - 1)).kind);
        assertTrue(row.getTag() instanceof unnamed.MissCallViewHolder);
    }

    @Test
    public void missedCallOfAContactSavedWithoutNamesShowsItsName() throws Exception {
        // The doctor must already exist as a contact here, so the notification's title has to come
        // from the contact's name, not from first and last names.
        openChat(); // the chat keeps the doctor as a contact, without first and last names
        ChatContact contact = UserDao.findByFreeppId(app, DOCTOR, account.getInt("id"));
        CallVoiceActivity2 call = Jobs.open(CallVoiceActivity2.class, ringing(DOCTOR));
        ShadowFreePPJNI.missCall(call.callId);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The label's %@ placeholder is removed, and what remains is the text the missed-call
        // notification is expected to show.
        String missed = app.getString(R.string.label_miss_call).replace("%@", "");
        // Waiting only for a notification under this id is not enough; the wait ends once that
        // notification carries the missed-call text.
        Jobs.waitFor(() -> shadowOf(manager).getNotification(Integer.parseInt(DOCTOR)) != null
                && missed.equals(shadowOf(shadowOf(manager).getNotification(Integer.parseInt(DOCTOR))).getContentText()));
        assertEquals(contact.name, shadowOf(shadowOf(manager).getNotification(Integer.parseInt(DOCTOR))).getContentTitle());
    }

    @Test
    public void talkingNotificationGoesWhenTheAnsweredCallIsHungUp() throws Exception {
        // Built with its controller rather than Jobs.open, so the test can pause and resume the
        // screen.
        ActivityController<CallVoiceActivity2> screen = Robolectric.buildActivity(CallVoiceActivity2.class, ringing(DOCTOR)).setup();
        CallVoiceActivity2 call = screen.get();
        click(call, R.id.voice_answer);
        Jobs.waitFor(() -> call.findViewById(R.id.btnMute).isEnabled());
        screen.pause(); // the member leaves the call screen, a task of its own: "Talking ..." is posted
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Jobs.waitFor(() -> shadowOf(manager).getNotification(Integer.parseInt(DOCTOR)) != null && shadowOf(shadowOf(manager)
                .getNotification(Integer.parseInt(DOCTOR))).getContentText().toString().startsWith(app.getString(R.string.talking)));
        screen.resume();
        // After the call is answered, this is the button that hangs it up.
        click(call, R.id.voice_hangup_cancel);
        assertTrue(call.isFinishing());
        // Hanging up removes the talking notification that was posted under the doctor's id.
        assertNull(shadowOf(manager).getNotification(Integer.parseInt(DOCTOR)));
    }

    @Test
    public void incomingVideoCallAcceptedSendsTheCamera() throws Exception {
        // Media 2 makes this a video call, so the intent leads to CallVideoActivity2.
        ShadowFreePPJNI.deliverCall(DOCTOR, "Minh", 2, 1);
        Intent[] ring = new Intent[1];
        // No isIncoming filter is applied: the first started activity after the delivery is taken
        // as the ringing screen.
        Jobs.waitFor(() -> (ring[0] = shadowOf(app).getNextStartedActivity()) != null);
        CallVideoActivity2 call = Jobs.open(CallVideoActivity2.class, ring[0]);
        click(call, R.id.voice_answer);
        Jobs.waitFor(() -> call.findViewById(R.id.video_mute).isEnabled());
        // Accepting the video request sends the camera and hides the countdown view.
        click(call, R.id.btn_yes_receive);
        assertTrue(ShadowFreePPJNI.callMedia.get(call.callId).contains("video"));
        assertEquals(View.GONE, call.findViewById(R.id.call_count_down_rl).getVisibility());
    }

    @Test
    public void doctorsCallDuringAnotherCallIsHungUp() throws Exception {
        Jobs.open(CallVoiceActivity2.class, callFromChat(R.id.voice_call_button));
        // deliverCall returns the new call's id, which is needed to read its state.
        String second = ShadowFreePPJNI.deliverCall(DOCTOR, "Minh", 2, 1);
        // With a call already up, the app hangs up the second call (state 4) rather than ringing.
        Jobs.waitFor(() -> ShadowFreePPJNI.callStates.get(second) == 4);
        // No call screen is started for the second call.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void headsetCarriesCallAudioWhenChosen() throws Exception {
        BluetoothHeadsetManager manager = BluetoothHeadsetManager.getInstance();
        // Lets the audio manager shadow accept SCO, which carries call audio to a Bluetooth
        // headset.
        shadowOf(manager.audioManager).setIsBluetoothScoAvailableOffCall(true);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        ((ShadowBluetoothDevice) Shadow.extract(device)).setBluetoothClass(ReflectionHelpers.callConstructor(
                BluetoothClass.class, ClassParameter.from(int.class, 0x200404))); // a headset offering audio
        // The device is added to the shared headset, the same object the BluetoothHeadsetManager
        // singleton holds from its first request.
        shadowOf(headset).addConnectedDevice(device);
        CallVoiceActivity2 call = Jobs.open(CallVoiceActivity2.class, callFromChat(R.id.voice_call_button));
        // A connected headset with audio makes the Bluetooth button usable as soon as the call
        // screen opens.
        assertTrue(call.findViewById(R.id.btnBluetooth).isEnabled());
        click(call, R.id.btnBluetooth);
        // The first tap routes audio to the headset over SCO and disables the speaker button; the
        // second tap turns SCO off and enables the speaker again.
        assertTrue(manager.audioManager.isBluetoothScoOn());
        assertFalse(call.findViewById(R.id.btnSpeaker).isEnabled());
        click(call, R.id.btnBluetooth);
        assertFalse(manager.audioManager.isBluetoothScoOn());
        assertTrue(call.findViewById(R.id.btnSpeaker).isEnabled());
    }

    @Test
    public void doctorsCallRingsAfterCameraViewCloses() throws Exception {
        // The lifecare camera view as SoftCamCallCallback opens it: a video call to the camera's number.
        String callId = com.quarovex.freeppsdk.FreeppSDK.getInstance().makeCall("56789012", 2);
        ActivityController<CallSoftCamActivity> camera = Robolectric.buildActivity(CallSoftCamActivity.class,
                new Intent(app, CallSoftCamActivity.class).putExtra("call_id", callId).putExtra("pin_code", "4321")).setup();
        click(camera.get(), R.id.tv_video_soft_hang_up);
        // The full teardown has to clear inCall; if the flag stayed true, a later call from the
        // doctor could meet the busy path shown in doctorsCallDuringAnotherCallIsHungUp.
        camera.pause().stop().destroy();
        assertFalse(HealthyApplication.inCall);
        // A fresh call from the doctor still reaches the voice screen after the camera view has
        // closed.
        assertEquals(CallVoiceActivity2.class.getName(), ringing(DOCTOR).getComponent().getClassName());
    }

    /** The camera answers, the member hangs up within three seconds: the PIN is not sent on the ended call. */
    @Test
    public void cameraViewHungUpBeforeThePinLeavesItUnsent() throws Exception {
        String callId = com.quarovex.freeppsdk.FreeppSDK.getInstance().makeCall("56789012", 2);
        ActivityController<CallSoftCamActivity> camera = Robolectric.buildActivity(CallSoftCamActivity.class,
                new Intent(app, CallSoftCamActivity.class).putExtra("call_id", callId).putExtra("pin_code", "4321")).setup();
        ShadowFreePPJNI.answerRemote(callId);
        // Runs the main-looper tasks that the answer posts, so the PIN step is scheduled before
        // the hang-up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(camera.get(), R.id.tv_video_soft_hang_up);
        camera.pause().stop().destroy();
        // Four seconds of looper time passes the three-second delay, so a PIN still pending would
        // have been sent by now.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        // No DTMF entry for the call means the PIN was never sent on it.
        assertNull(ShadowFreePPJNI.dtmf.get(callId));
    }

    @Test
    public void callerUnknownToServerLeavesForMainScreen() throws Exception {
        CallVoiceActivity2 call = Jobs.open(CallVoiceActivity2.class, ringing("999999"));
        // A caller the server does not know sends the member to MainActivity without ending the
        // call.
        Jobs.waitFor(() -> MainActivity.class.getName().equals(nextComponent(call)));
        assertEquals(Integer.valueOf(0), ShadowFreePPJNI.callStates.get(call.callId)); // not hung up
    }

    private static String nextComponent(android.app.Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        // Returns null when nothing has been started, which keeps the waitFor lambda from throwing
        // while it polls.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void engineEndReasonsChooseTheHangupHint() throws Exception {
        // Native 9 is a normal hang-up, 8/12/13 a busy server, 11 a failed connection; others pass as they are.
        Object[][] reasons = { { 9, HangupReason.NORMAL_HANGUP }, { 12, HangupReason.SERVER_BUSY },
                { 11, HangupReason.CONNECT_FAILED }, { 4, HangupReason.NO_ANSWER }, { 42, HangupReason.NORMAL_HANGUP } };
        for (Object[] reason : reasons) {
            // Cleared before each end so that the wait can pass only on the reason set by this
            // endCall, not on one left from the previous pair.
            CallHangupState.clearHangupReason();
            // The same id is used for all pairs; the mapping runs on the end event itself, and the
            // last pair shows code 42 giving NORMAL_HANGUP.
            ShadowFreePPJNI.endCall("call-x", (Integer) reason[0]);
            Jobs.waitFor(() -> CallHangupState.getHangupReason() == reason[1]);
        }
    }
}
