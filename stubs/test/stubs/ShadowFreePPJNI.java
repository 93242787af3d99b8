// Stand-in for the FreePP native engine and its server: a Robolectric shadow of FreePPJNI (see below).
package stubs;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.quarovex.freeppmobile.jni.FreePPJNI;
import com.quarovex.freeppmobile.jni.FreePPJNI.StatusListener;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Stand-in for the FreePP native engine (libVideoEngine / libMediaEngineJni behind FreePPJNI) and
 * its server, as a Robolectric shadow. Binding gives a numeric FreePP id, a sent message gets an id
 * and a "sent" result, a call gets an id and its states (3 ringing, 2 talking, 4 ended) through the
 * StatusListener. Events are posted to the main looper, as the engine calls back on its own thread.
 * A test delivers an incoming message or call with deliverMessage / deliverCall, and plays the
 * remote side of a call with answerRemote / endCall / missCall. Mute, hold and video sending change
 * the call's callMedia. Natives not shadowed here return 0/null/false.
 */
@Implements(FreePPJNI.class)
public class ShadowFreePPJNI {

    /** A message the app sent: recipient, MIME type, content JSON and attachment path. */
    public static class SentMessage {
        public String messageId, to, mimeType, content, attachment;
    }

    /** App account to FreePP id; a test may fill it before binding. */
    public static final Map<String, String> freeppIds = new HashMap<>();
    /** FreePP id to nickname, answered by getUserProfiles. */
    public static final Map<String, String> nicknames = new HashMap<>();
    public static final List<SentMessage> sentMessages = new ArrayList<>();
    /** Call id to its last state. */
    public static final Map<String, Integer> callStates = new HashMap<>();
    /** Call id to the number the app dialled (makeCall). */
    public static final Map<String, String> callees = new HashMap<>();
    /** Call id to the DTMF tones sent on it (sendDTMF). */
    public static final Map<String, String> dtmf = new HashMap<>();
    /** Call id to what the app switched on in that call: "mute", "hold", "video" (sending its camera). */
    public static final Map<String, java.util.Set<String>> callMedia = new HashMap<>();
    /** The camera the app chose (setCamera), -1 before. */
    public static int camera = -1;
    /** The result the engine reports for the next sent messages (0 sent, else failed). */
    public static int sendResult;
    /** Incoming call id to its receive-call event, for missCall. */
    private static final Map<String, JSONObject> incoming = new HashMap<>();
    private static final Map<String, String> parameters = new HashMap<>();
    private static final Map<String, String> attachments = new HashMap<>();
    private static StatusListener listener;
    private static String boundId;
    private static int counter;

    @Resetter
    public static void reset() {
        freeppIds.clear();
        nicknames.clear();
        sentMessages.clear();
        callStates.clear();
        dtmf.clear();
        callees.clear();
        callMedia.clear();
        camera = -1;
        sendResult = 0;
        incoming.clear();
        parameters.clear();
        attachments.clear();
        listener = null;
        boundId = null;
        counter = 0;
    }

    @Implementation
    protected boolean initialize(StatusListener statusListener, Context context, int cpuType, int localPort, String cmcc) {
        listener = statusListener;
        return true;
    }

    /** An empty account gets no id. */
    @Implementation
    protected String bindAppAccount(String user, int userType, String pwd, String displayName) {
        if (user == null || user.length() == 0) {
            return "";
        }
        if (!freeppIds.containsKey(user)) {
            freeppIds.put(user, String.valueOf(100000 + freeppIds.size() + 1));
        }
        boundId = freeppIds.get(user);
        return boundId;
    }

    @Implementation
    protected int logoutAppAccount() {
        boundId = null;
        return 0;
    }

    @Implementation
    protected void setNickName(String nickName) {
        if (boundId != null) {
            nicknames.put(boundId, nickName);
        }
    }

    @Implementation
    protected byte[] getUserProfiles(String userlist) {
        JSONArray result = new JSONArray();
        try {
            JSONArray ids = new JSONArray(userlist);
            for (int i = 0; i < ids.length(); i++) {
                String id = ids.getString(i);
                String nick = nicknames.containsKey(id) ? nicknames.get(id) : "";
                result.put(new JSONObject().put("frp", id).put("nkn", nick).put("urn", id).put("pv", 0).put("av", 0));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return result.toString().getBytes();
    }

    @Implementation
    protected int setParameter(String key, String value) {
        parameters.put(key, value);
        return 0;
    }

    @Implementation
    protected String getParameter(String key) {
        return parameters.get(key);
    }

    @Implementation
    protected String sendMessage(String sAccount, String sContent, String subject, String extend, String attachment) {
        SentMessage message = new SentMessage();
        message.messageId = "msg-" + (++counter);
        message.to = sAccount;
        message.mimeType = sContent;
        message.content = subject;
        message.attachment = extend;
        sentMessages.add(message);
        String info = event("messageID", message.messageId, "result", sendResult);
        post(l -> l.onSendMessageEvent(info));
        return message.messageId;
    }

    /** Copies the attachment delivered with the message to setFile; -1 when there is none. */
    @Implementation
    protected int downloadMessageAttachment(String messageID, int attachmentID, String setFile) {
        String source = attachments.get(messageID);
        if (source == null) {
            return -1;
        }
        int result = 0;
        try {
            Files.copy(new File(source).toPath(), new File(setFile).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            result = -1;
        }
        String info = event("messageID", messageID, "result", result);
        post(l -> l.onDownloadMessageAttachmentEvent(info));
        return 0;
    }

    /** An outgoing call rings at the other end (state 3, reason 0). */
    @Implementation
    protected String makeCall(String number, int isVideo) {
        String callId = "call-" + (++counter);
        callees.put(callId, number);
        callState(callId, 3, 0);
        return callId;
    }

    @Implementation
    protected int sendDTMF(String callID, String text, int useDtmf, int useInbandDtmf) {
        dtmf.put(callID, dtmf.containsKey(callID) ? dtmf.get(callID) + text : text);
        return 0;
    }

    @Implementation
    protected int muteCall(String callID, int enable) {
        return media(callID, "mute", enable == 1);
    }

    @Implementation
    protected int holdCall(String callID, int hold) {
        return media(callID, "hold", hold == 1);
    }

    @Implementation
    protected int startVideoSend(String callID) {
        return media(callID, "video", true);
    }

    @Implementation
    protected int stopVideoSend(String callID) {
        return media(callID, "video", false);
    }

    @Implementation
    protected int setCamera(int on) {
        camera = on;
        return 0;
    }

    /** A call the engine doesn't know (or that has ended) refuses the change with -1. */
    private static int media(String callID, String what, boolean on) {
        Integer state = callStates.get(callID);
        if (state == null || state == 4) {
            return -1;
        }
        if (!callMedia.containsKey(callID)) {
            callMedia.put(callID, new java.util.HashSet<String>());
        }
        if (on) {
            callMedia.get(callID).add(what);
        } else {
            callMedia.get(callID).remove(what);
        }
        return 0;
    }

    @Implementation
    protected int answerCall(String callID) {
        callState(callID, 2, 0);
        return 0;
    }

    /** Native reason 9 is a normal hang-up (the SDK reports it as 0). */
    @Implementation
    protected int hangupCall(String callID) {
        callState(callID, 4, 9);
        return 0;
    }

    /**
     * An incoming message from a user, e.g. mimeType "text/plain" and text the app's JSON
     * {type,id,name,first_name,last_name,msg}; attachment is a file path or null. Returns its id.
     */
    public static String deliverMessage(String from, String mimeType, String text, String attachment) {
        String messageId = "in-" + (++counter);
        if (attachment != null) {
            attachments.put(messageId, attachment);
        }
        String info = event("type", 0, "sessionType", 0, "mimeType", mimeType,
                "srcFreeppID", from, "dstFreePPID", boundId, "textContent", text, "messageID", messageId,
                "filePath", attachment == null ? "" : attachment,
                "createTime", (int) (System.currentTimeMillis() / 1000), "holdmsgid", "");
        post(l -> l.onReceiveMessageEvent(info));
        return messageId;
    }

    /** An incoming call; media 1 voice, 2 video; callType 2 is a missed call. Returns its id. */
    public static String deliverCall(String callerId, String callerName, int media, int callType) {
        String callId = "call-" + (++counter);
        callStates.put(callId, 0);
        String info = event("callId", callId, "callerId", callerId, "callerName", callerName,
                "media", media, "callType", callType);
        try {
            incoming.put(callId, new JSONObject(info));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        post(l -> l.onReceiveCallEvent(info));
        return callId;
    }

    /** The caller of an incoming call gives up before it is answered: the call comes again as missed (callType 2). */
    public static void missCall(String callId) {
        callStates.put(callId, 4);
        String info;
        try {
            info = new JSONObject(incoming.get(callId).toString()).put("callType", 2).toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        post(l -> l.onReceiveCallEvent(info));
    }

    /** The other end answers an outgoing call. */
    public static void answerRemote(String callId) {
        callState(callId, 2, 0);
    }

    /** The other end hangs up, with a native reason (9 normal, 8/12/13 busy or rejected). */
    public static void endCall(String callId, int reason) {
        callState(callId, 4, reason);
    }

    private static void callState(String callId, int state, int reason) {
        callStates.put(callId, state);
        String info = event("callID", callId, "state", state, "reason", reason);
        post(l -> l.onCallStateEvent(info));
    }

    private static String event(Object... pairs) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < pairs.length; i += 2) {
                json.put((String) pairs[i], pairs[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json.toString();
    }

    private static void post(Consumer<StatusListener> callback) {
        StatusListener target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.accept(target));
        }
    }
}
