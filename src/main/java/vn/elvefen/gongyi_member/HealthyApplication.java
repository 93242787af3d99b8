/*
 * Application singleton that observes FreePPReceiver and routes each broadcast Intent by its
 * action. Logout runs AppUtils.logoutOnce. Call-state and video-state events go to the registered
 * ChatEventListeners. An incoming call either opens a voice or video call screen or is hung up. A
 * received message updates the doctor chat list. It also keeps session state in static fields
 * shared with the rest of the app: call flag, contacts, login flags, token and avatar.
 */
package vn.elvefen.gongyi_member;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;

import com.android.volley.RequestQueue;
import com.quarovex.freeppsdk.FreeppSDK;

import java.util.List;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ActivityState;
import unnamed.ApiRequests;
import unnamed.AppContextHolder;
import unnamed.AppUtils;
import unnamed.CallHangupState;
import unnamed.ChatContact;
import unnamed.ChatEventListener;
import unnamed.ChatListCallback;
import unnamed.ChatListView;
import unnamed.DoctorRegistry;
import unnamed.MemberPrefs;
import unnamed.UserDao;

import vn.elvefen.gongyi_member.activity.CallVideoActivity2;
import vn.elvefen.gongyi_member.activity.CallVoiceActivity2;
import vn.elvefen.gongyi_member.chat.service.FreePPReceiver;
import vn.elvefen.gongyi_member.object.Doctor;

public class HealthyApplication extends Application implements Observer {
    /**
     * Assigned in onCreate, so getInstance returns null before the application is created.
     */
    private static HealthyApplication instance;
    public static final String TAG =
            HealthyApplication.class.getSimpleName();
    /**
     * volatile so the incoming-call branch of update sees the latest value written from other
     * threads.
     */
    public static volatile boolean inCall = false;

    /**
     * Refreshed by updateChatList when not null; stays null until a screen assigns it.
     */
    public ChatListView chatListView;

    public static List<ChatContact> chatContacts;
    public static boolean loggedIn = false;
    /**
     * Set by AppUtils.logoutOnce, so a forced logout runs once a session and the login screen can tell of it;
     * a sign-in (LoginActivity2.handleLoginResponse) clears it.
     */
    public static boolean logoutDone = false;
    public static String currentToken;
    /**
     * Doctor id used when a profile screen has no doctor object.
     */
    public static String currentDoctorId;
    public static Bitmap avatarBitmap;

    public Locale locale;
    public ActivityState currentAct;
    public RequestQueue requestQueue;

    /**
     * Iteration works on a snapshot, so a listener may add or remove listeners during dispatch
     * without a ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<ChatEventListener> callListeners = new CopyOnWriteArrayList<ChatEventListener>();

    public final void addListener(ChatEventListener listener) {
        // The contains check keeps the same listener from being registered twice, so each event
        // reaches it once.
        if (!callListeners.contains(listener)) {
            callListeners.add(listener);
        }
    }

    public final void removeListener(ChatEventListener listener) {
        callListeners.remove(listener);
    }

    public static synchronized HealthyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // AppContextHolder is initialized before the instance is published, so code reached
        // through getInstance can rely on it.
        AppContextHolder.init(getApplicationContext());
        instance = this;

        // set default locale variables
        locale = Locale.getDefault();
        // After this, every notification from FreePPReceiver arrives in update. Data that is not
        // an Intent is ignored.
        FreePPReceiver.addObserver(this);

    }

    @Override
    public void update(Observable observable, Object data) {
        if (data instanceof Intent) {
            Intent intent = (Intent) data;
            String action = intent.getAction();

            if ("vn.elvefen.gongyi_member.action.logout".equals(action)) {
                AppUtils.logoutOnce(this);

            } else if ("vn.elvefen.gongyi_member.action.call.state.event".equals(action)) {
                String callId = intent
                        .getStringExtra("extra_call_id");
                int callState = intent.getIntExtra(
                        "extra_call_state",
                        0);

                int callReason = intent.getIntExtra(
                        "extra_call_reason",
                        0);

                // Only for state 4 is the reason stored through CallHangupState, and it is stored
                // before the listeners see the event.
                if (callState == 4) {
                    CallHangupState.setHangupReason(callReason);
                }

                for (ChatEventListener listener : this.callListeners) {
                    // update Chat and Call Delegates
                    listener.onMessageWithExtra(callId, callState, callReason);
                }
            } else if ("vn.elvefen.gongyi_member.action.call.received".equals(action)) {
                // A missing call type defaults to 1, which is handled as an incoming call below.
                int callType = intent
                        .getIntExtra(
                                "extra_call_type",
                                1);
                String callId = intent
                        .getStringExtra("extra_call_id");
                String calleeId = intent
                        .getStringExtra("extra_call_caller_id");
                String calleeName = intent
                        .getStringExtra("extra_call_caller_name");
                final int mCallMediaType = intent.getIntExtra("extra_call_mediatype", 0);

                // Type 1: if a call is already running, the new one is hung up. Otherwise media
                // type 1 opens the voice screen and 2 the video screen. Any other media type
                // returns without action. Every other call type is passed to the listeners'
                // onMessage.
                if (callType == 1) {
                    if (inCall) {
                        FreeppSDK.getInstance().hangupCall(callId);
                    } else {
                        Intent mIntent = null;
                        if (1 == mCallMediaType) {
                            mIntent = new Intent(this, CallVoiceActivity2.class);
                        } else if (2 == mCallMediaType) {
                            mIntent = new Intent(this, CallVideoActivity2.class);
                        }
                        if (mIntent == null) {
                            return;
                        }
                        mIntent.putExtra("isIncoming", true);
                        mIntent.putExtra("call_id", callId);
                        mIntent.putExtra("caller_id", calleeId);
                        mIntent.putExtra("caller_name", calleeName);
                        mIntent.putExtra("callFrom", 2);
                        // Starting an activity from the Application context, which is not an
                        // Activity, needs FLAG_ACTIVITY_NEW_TASK.
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        startActivity(mIntent);
                    }
                } else {
                    for (ChatEventListener listener : this.callListeners) {
                        // update Chat and Call Delegates
                        listener.onMessage(callId, callType);
                    }
                }
            } else if ("vn.elvefen.gongyi_member.action.call.video.state.event".equals(action)) {
                String callId = intent
                        .getStringExtra("extra_call_id");
                int status = intent.getIntExtra(
                        "extra_call_state",
                        0);

                for (ChatEventListener listener : this.callListeners) {
                    // update Chat and Call Delegates
                    listener.onStatusChanged(callId, status);
                }
            } else if ("vn.elvefen.gongyi_member.action.received.msg".equals(action)) {
                String senderId = intent.getStringExtra("extra_senderid");
                updateChatList(senderId);
            }
        }
    }

    /**
     * Does nothing unless chatContacts is set and UserDao finds a contact for the sender under the
     * member id. parseInt throws NumberFormatException if the stored id is not numeric. If a
     * doctor in list 0 has the same FreePP id, ignoring case, its unread, missed-call, last-time
     * and authorize fields are copied and it is moved to index 0. Otherwise the contact is
     * prepended to chatContacts and the doctor data is requested by FreePP id. A known sender
     * triggers a list refresh when chatListView is set.
     */
    private void updateChatList(String freePPID) {

        int id = Integer.parseInt(MemberPrefs.getMemberString(this, MemberPrefs.idKey, "-1"));
        new StringBuilder("updateChatList freePPID: ").append(freePPID).append(" ,id: ").append(id);

        if (HealthyApplication.chatContacts != null) {
            ChatContact newUser = UserDao.findByFreeppId(this, freePPID, id);
            if (newUser != null) {

                new StringBuilder("newUser name: ").append(newUser.name);

                boolean exist = false;
                boolean isOnTop = false;

                for (int i = 0; i < DoctorRegistry.getDoctorCount(); i++) {
                    if (DoctorRegistry.getList(0).get(i).freeppId.equalsIgnoreCase(newUser.freeppId)) {
                        exist = true;
                        Doctor tmpDoc = DoctorRegistry.getList(0).get(i);

                        tmpDoc.unreadMsg = newUser.unreadCount;
                        tmpDoc.isMissCall = newUser.missCallStatus;
                        tmpDoc.lastMsgTime = newUser.lastMsgTime;
                        tmpDoc.requestAuthorize = newUser.requestAuthorize;

                        if (i == 0) {
                            isOnTop = true;
                        } else {
                            //Move new user to top
                            DoctorRegistry.removeDoctor(DoctorRegistry.getList(0).get(i).id);
                            DoctorRegistry.addDoctor(0, tmpDoc);
                        }

                        break;
                    }
                }

                if (!exist) {
                    HealthyApplication.chatContacts.add(0, newUser);
                    // The reply goes to a ChatListCallback holding the new contact. The token is
                    // read from prefs, defaulting to an empty string.
                    ApiRequests.getListChatDoctorByFreePPIds(this,
                            MemberPrefs.getMemberString(this, MemberPrefs.tokenKey, ""),
                            "",
                            newUser.freeppId,
                            new ChatListCallback(this, newUser),
                            false);

                } else if (chatListView != null) {
                    if (isOnTop && newUser.unreadCount > 0) {
                        chatListView.refresh();
                    } else {
                        chatListView.refresh();
                    }
                }
            }
        }
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * May return null when no chat list screen has been assigned.
     */
    public static ChatListView getChatListView(HealthyApplication instance) {
        return instance.chatListView;
    }
}
