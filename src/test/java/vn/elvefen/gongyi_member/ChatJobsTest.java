/*
 * Robolectric tests of the member's chat with the doctor, its notifications and unread badge,
 * history paging, and the customer chat screen. Most tests start the background service from the
 * home tab, open the doctor's chat and drive its views with clicks and hand-built touch events.
 * They then check what ShadowFreePPJNI recorded as sent and what MessageDao stored. Incoming
 * traffic is injected with ShadowFreePPJNI.deliverMessage. Rows, files and notifications appear
 * asynchronously, so tests poll for them with Jobs.waitFor before asserting. A nested
 * ContentProvider, registered under the media store authority, serves the gallery's photo rows.
 */
package vn.elvefen.gongyi_member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import stubs.ShadowFreePPJNI;
import unnamed.CacheDirUtil;
import unnamed.MessageDao;
import unnamed.SyncRecord;
import unnamed.VoiceMessagePlayer;
import vn.elvefen.gongyi_member.activity.ChatCustomerActivity;
import vn.elvefen.gongyi_member.activity.ChatDoctorActivity2;
import vn.elvefen.gongyi_member.activity.MainActivity;
import vn.elvefen.gongyi_member.activity.ProfileMemberActivity;
import vn.elvefen.gongyi_member.chat.service.FreePPService;
import vn.elvefen.gongyi_member.chat.service.HealthyNotificationManager.NotificationActionService;

/** Chat with a doctor over FreePP, its notifications, the background service, customer chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    /**
     * The test application, used as the context for DAO lookups and system services.
     */
    private Application app;
    /**
     * The signed-in member's JSON: its id owns stored messages and its freepp_account names the
     * bound user.
     */
    private JSONObject account;

    @Before
    public void setUp() throws Exception {
        // Each test begins from Jobs.newProcess and a fresh sign-in; no test depends on another's
        // messages.
        Jobs.newProcess();
        app = RuntimeEnvironment.getApplication();
        account = Jobs.signIn();
    }

    /** The home tab loads the profile and starts the FreePP service, which binds the member's account. */
    private FreePPService startService() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Runs the service the home tab asked to start and returns its instance, so tests can
        // query it.
        return Jobs.runStartedService();
    }

    @Test
    public void serviceBindsMemberAccount() throws Exception {
        FreePPService service = startService();
        assertTrue(FreePPService.isInitialized());
        // The bound user is the id that ShadowFreePPJNI keeps for the account's freepp_account
        // name.
        assertEquals(ShadowFreePPJNI.freeppIds.get(account.getString("freepp_account")), FreePPService.getCurrentUser(service));
    }

    /** The chat with the member's doctor, opened as StartChatCallback opens it once the doctor is applied for. */
    private ChatDoctorActivity2 openChat() throws Exception {
        // The chat is opened for the account's doctor, so doctor_id must be set before the
        // activity starts.
        account.put("doctor_id", "7");
        ChatDoctorActivity2 chat = Jobs.open(ChatDoctorActivity2.class, new Intent(app, ChatDoctorActivity2.class));
        // getAdapter stays null until the history has loaded.
        Jobs.waitFor(() -> ChatDoctorActivity2.getAdapter(chat) != null);
        return chat;
    }

    /** The last row of the open chat, once the row of what was just sent or received is there. */
    private static SyncRecord last(ChatDoctorActivity2 chat) {
        // Without this wait the list can still be empty, and index size() - 1 would be -1.
        Jobs.waitFor(() -> ChatDoctorActivity2.getMessageList(chat).size() > 0);
        // Takes the newest row, which is the one the caller has just sent or received.
        return (SyncRecord) ChatDoctorActivity2.getMessageList(chat).getItem(ChatDoctorActivity2.getMessageList(chat).size() - 1);
    }

    @Test
    public void textSentAppearsInHistoryAndDatabase() throws Exception {
        startService();
        ChatDoctorActivity2 chat = openChat();
        Jobs.type(chat, R.id.message_input, "Hello doctor");
        Jobs.click(chat, R.id.send_button);
        // The send runs asynchronously, so the test waits for the shadow to record it before
        // reading it.
        Jobs.waitFor(() -> ShadowFreePPJNI.sentMessages.size() == 1);
        ShadowFreePPJNI.SentMessage sent = ShadowFreePPJNI.sentMessages.get(0);
        // Messages are addressed to the doctor's chat id, and the typed text travels as the msg
        // field of a JSON body.
        assertEquals("200007", sent.to);
        assertEquals("Hello doctor", new JSONObject(sent.content).getString("msg"));
        Jobs.waitFor(() -> MessageDao.getMessageByMsgId(app, sent.messageId) != null
                && MessageDao.getMessageByMsgId(app, sent.messageId).state == 2);
        SyncRecord shown = last(chat);
        assertEquals("Hello doctor", shown.label);
        // The row shown in the chat carries the same message id that went out.
        assertEquals(sent.messageId, shown.key);
    }

    /** A press and release of record_text, 1 s apart, with the microphone's bytes in the recorder's file. */
    private static void recordVoice(ChatDoctorActivity2 chat) throws Exception {
        // StatFs has no figures under Robolectric until some are registered; 1000 blocks are given
        // for each count on external storage.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        View record = chat.findViewById(R.id.record_text);
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Runs what the press posted, so recording has started before the clock runs.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(1000); // the recorder times the press by the wall clock
        Files.write(ChatDoctorActivity2.getLayoutHelper(chat).recorder.getFile().toPath(), new byte[] {1, 2, 3});
        record.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void voiceMessageRecordedAndSent() throws Exception {
        startService();
        ChatDoctorActivity2 chat = openChat();
        recordVoice(chat);
        // The recording waits in a confirm dialog, and a click on its title view sends it.
        ChatDoctorActivity2.getConfirmDialog(chat).titleView.performClick();
        Jobs.waitFor(() -> ShadowFreePPJNI.sentMessages.size() == 1);
        ShadowFreePPJNI.SentMessage sent = ShadowFreePPJNI.sentMessages.get(0);
        assertTrue(sent.mimeType.startsWith("audio/"));
        assertEquals(ChatDoctorActivity2.getLayoutHelper(chat).getRecordedPath(), sent.attachment);
        // The 1000 ms press is shown as the duration "00:01", both in the sent body and on the
        // chat row.
        assertEquals("00:01", new JSONObject(sent.content).getString("msg"));
        Jobs.waitFor(() -> MessageDao.getMessageByMsgId(app, sent.messageId) != null);
        // The stored message keeps the mime type as its kind.
        assertEquals(sent.mimeType, MessageDao.getMessageByMsgId(app, sent.messageId).kind);
        assertEquals("00:01", last(chat).label);
    }

    @Test
    public void failedMessageResentFromHistory() throws Exception {
        startService();
        ChatDoctorActivity2 chat = openChat();
        // A non-zero result makes the shadow report the send as failed, so the message is stored
        // with state -1.
        ShadowFreePPJNI.sendResult = 1;
        Jobs.type(chat, R.id.message_input, "Are you there?");
        Jobs.click(chat, R.id.send_button);
        Jobs.waitFor(() -> ShadowFreePPJNI.sentMessages.size() == 1);
        String failed = ShadowFreePPJNI.sentMessages.get(0).messageId;
        Jobs.waitFor(() -> MessageDao.getMessageByMsgId(app, failed) != null && MessageDao.getMessageByMsgId(app, failed).state == -1);
        // Reset before the retry, so that the resend succeeds.
        ShadowFreePPJNI.sendResult = 0;
        // The reopened chat loads from the database, so the failed message is its last row.
        ChatDoctorActivity2 reopened = openChat();
        int row = ChatDoctorActivity2.getMessageList(reopened).size() - 1;
        View view = ChatDoctorActivity2.getAdapter(reopened).getView(row, null, ChatDoctorActivity2.getMessageListView(reopened));
        // Tapping the send status on a failed row sends its text again as a new message.
        view.findViewById(R.id.text_send_status).performClick();
        Jobs.waitFor(() -> ShadowFreePPJNI.sentMessages.size() == 2);
        String resent = ShadowFreePPJNI.sentMessages.get(1).messageId;
        assertEquals("Are you there?", new JSONObject(ShadowFreePPJNI.sentMessages.get(1).content).getString("msg"));
        Jobs.waitFor(() -> MessageDao.getMessageByMsgId(app, resent) != null && MessageDao.getMessageByMsgId(app, resent).state == 2);
        // The failed record is gone once the resend, under its new id, has reached state 2.
        assertEquals(null, MessageDao.getMessageByMsgId(app, failed));
    }

    @Test
    public void cameraPhotoSent() throws Exception {
        startService();
        ChatDoctorActivity2 chat = openChat();
        Jobs.mediaStore();
        Jobs.click(chat, R.id.capture_button);
        // The capture intent's output extra is the file path the camera app is asked to write.
        Intent capture = shadowOf(chat).getNextStartedActivityForResult().intent;
        File photo = new File(((Uri) capture.getParcelableExtra("output")).getPath());
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8 by 8 JPEG is written to that path, as a camera would leave it.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivers RESULT_OK for the capture, which makes the chat send the file at that path.
        shadowOf(chat).receiveResult(capture, Activity.RESULT_OK, null);
        Jobs.waitFor(() -> ShadowFreePPJNI.sentMessages.size() == 1);
        ShadowFreePPJNI.SentMessage sent = ShadowFreePPJNI.sentMessages.get(0);
        assertEquals("image/jpg", sent.mimeType);
        assertEquals(photo.getPath(), sent.attachment);
        Jobs.waitFor(() -> MessageDao.getMessageByMsgId(app, sent.messageId) != null
                && MessageDao.getMessageByMsgId(app, sent.messageId).state == 2);
        // The stored row's extra points at a photo file that exists on disk.
        assertTrue(new File(last(chat).extra).exists());
    }

    /** The phone's photo store as GalleryFragment reads it: one album of these photos, and each photo's file by its id. */
    public static final class PhotoStore extends ContentProvider {
        /**
         * Static so the test can fill it before Robolectric creates the provider; it is cleared at
         * the start of the test because static state outlives a single test.
         */
        static final List<File> photos = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String s, String[] a, String o) {
            // Columns follow the caller's projection while values are given by position, so a row
            // lines up only if the projection asks for columns in the order noted below.
            MatrixCursor rows = new MatrixCursor(projection);
            for (int i = 0; i < photos.size(); i++) {
                // The collection URI yields one row per photo, all in bucket 1 named "Camera",
                // with ids starting at 1.
                if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                    rows.addRow(new Object[] {i + 1, "Camera", 1, i + 1, 0}); // _id, bucket name, bucket id, _id, orientation
                } else if (uri.getLastPathSegment().equals(String.valueOf(i + 1))) {
                    rows.addRow(new Object[] {photos.get(i).getPath()});
                }
            }
            return rows;
        }

        /**
         * Creation always succeeds; writes change nothing and report zero rows or null.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String s, String[] a) { return 0; }
    }

    @Test
    public void galleryPhotosSent() throws Exception {
        PhotoStore.photos.clear();
        for (String name : new String[] {"a.jpg", "b.jpg", "c.jpg"}) {
            File photo = new File(app.getFilesDir(), name);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            PhotoStore.photos.add(photo);
        }
        // Registered under MediaStore.AUTHORITY so that the app's media queries reach PhotoStore.
        Robolectric.setupContentProvider(PhotoStore.class, MediaStore.AUTHORITY);
        startService();
        ChatDoctorActivity2 chat = openChat();
        Jobs.click(chat, R.id.gallery_button);
        GridView grid = chat.findViewById(R.id.gvGridView);
        for (int i : new int[] {0, 2}) {
            // Clicking positions 0 and 2 selects a.jpg and c.jpg.
            grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
        }
        Jobs.click(chat, R.id.ivSelectIcon);
        // One message is sent for each selected photo.
        Jobs.waitFor(() -> ShadowFreePPJNI.sentMessages.size() == 2);
        for (int i = 0; i < 2; i++) {
            assertEquals("image/jpg", ShadowFreePPJNI.sentMessages.get(i).mimeType);
            // The i-th sent message carries photo 2*i: 0 gives a.jpg and 1 gives c.jpg, matching
            // the clicked positions.
            assertEquals(PhotoStore.photos.get(2 * i).getPath(), ShadowFreePPJNI.sentMessages.get(i).attachment);
        }
    }

    /** Doctor 7 (FreePP id 200007) sends a text, as the app's JSON carries it. */
    private static void doctorSays(String text) throws Exception {
        // A text arrives with no attachment, so the last argument is null.
        ShadowFreePPJNI.deliverMessage("200007", "text/plain", new JSONObject().put("type", "text/plain").put("id", "7")
                .put("name", "Minh Nguyen").put("first_name", "Minh").put("last_name", "Nguyen").put("msg", text).toString(), null);
    }

    @Test
    public void messageArrivingShowsInOpenChat() throws Exception {
        startService();
        ChatDoctorActivity2 chat = openChat();
        doctorSays("Your results are fine");
        Jobs.waitFor(() -> ChatDoctorActivity2.getMessageList(chat).size() > 0);
        assertEquals("Your results are fine", last(chat).label);
        // 2: the row of a received text
        assertEquals(2, ChatDoctorActivity2.getAdapter(chat).getItemViewType(ChatDoctorActivity2.getMessageList(chat).size() - 1));
    }

    @Test
    public void receivedVoicePlaysOnTap() throws Exception {
        startService();
        ChatDoctorActivity2 chat = openChat();
        File clip = new File(app.getFilesDir(), "clip.amr");
        Files.write(clip.toPath(), new byte[] {1, 2, 3});
        // deliverMessage returns the new message's id; the clip's path is passed as its
        // attachment.
        String id = ShadowFreePPJNI.deliverMessage("200007", "audio/amr", new JSONObject().put("type", "audio/amr").put("id", "7")
                .put("name", "Minh Nguyen").put("first_name", "Minh").put("last_name", "Nguyen").put("msg", "00:02").toString(), clip.getPath());
        // The received clip is expected to be copied into the voice directory as the message id
        // plus ".amr".
        String file = CacheDirUtil.getVoiceDir(app) + id + ".amr";
        // Registered before the tap, so that ShadowMediaPlayer can prepare this file as a 2000 ms
        // clip.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file), new ShadowMediaPlayer.MediaInfo(2000, 0));
        // Waits both for the copied file and for the row of this message.
        Jobs.waitFor(() -> new File(file).exists() && id.equals(last(chat).key));
        int row = ChatDoctorActivity2.getMessageList(chat).size() - 1;
        View view = ChatDoctorActivity2.getAdapter(chat).getView(row, null, ChatDoctorActivity2.getMessageListView(chat));
        view.findViewById(R.id.container).performClick();
        // The player remembers which message is playing and is playing it.
        assertEquals(id, VoiceMessagePlayer.getInstance().playingId);
        assertTrue(VoiceMessagePlayer.getInstance().mediaPlayer.isPlaying());
    }

    @Test
    public void messageNotificationOpensChat() throws Exception {
        startService();
        doctorSays("Take your pills");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Message notifications are posted under the sender's chat id taken as an int, here
        // 200007.
        Jobs.waitFor(() -> shadowOf(manager).getNotification(200007) != null);
        Notification notification = shadowOf(manager).getNotification(200007);
        assertEquals("Take your pills", shadowOf(notification).getContentText());
        // The tap: the notification's intent runs NotificationActionService, which opens the chat.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        // onHandleIntent is invoked through reflection on a created service instance, with the
        // intent saved in the notification.
        ReflectionHelpers.callInstanceMethod(Robolectric.buildService(NotificationActionService.class,
                tap).create().get(), "onHandleIntent", ClassParameter.from(Intent.class, tap));
        // The intent that the service started is opened as the chat.
        ChatDoctorActivity2 chat = Jobs.open(ChatDoctorActivity2.class, shadowOf(app).getNextStartedActivity());
        Jobs.waitFor(() -> ChatDoctorActivity2.getAdapter(chat) != null);
        assertEquals("Take your pills", last(chat).label);
        assertEquals("7", account.getString("doctor_id"));
    }

    /** Messages from two people: a tap on the older notification carries the sender of that message. */
    @Test
    public void olderNotificationOpensItsSendersChat() throws Exception {
        startService();
        doctorSays("Take your pills");
        ShadowFreePPJNI.deliverMessage("200008", "text/plain", new JSONObject().put("type", "text/plain").put("id", "8")
                .put("name", "An Tran").put("first_name", "An").put("last_name", "Tran").put("msg", "Hello").toString(), null);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Waiting for the second sender's notification means both messages have been handled.
        Jobs.waitFor(() -> shadowOf(manager).getNotification(200008) != null);
        Intent tap = shadowOf(shadowOf(manager).getNotification(200007).contentIntent).getSavedIntent();
        // The first notification's intent still names its own sender after the second sender's
        // arrival.
        assertEquals("200007", tap.getStringExtra("extra_senderid"));
    }

    @Test
    public void messagesReceivedAwayFromTheChatShowOnTheUnreadBadge() throws Exception {
        startService();
        doctorSays("Your results are in");
        doctorSays("Please call me");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification shows the latest of the two texts.
        Jobs.waitFor(() -> shadowOf(manager).getNotification(200007) != null
                && "Please call me".equals(shadowOf(shadowOf(manager).getNotification(200007)).getContentText()));
        // Opened only after both messages have arrived away from the chat; idling lets the badge
        // update.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.TextView badge = (android.widget.TextView) main.findViewById(R.id.main_badge);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // Each message received while the chat was closed counts once, so two texts give a badge
        // of "2".
        assertEquals("2", badge.getText().toString());
    }

    @Test
    public void customerChatAddsTypedMessage() throws Exception {
        ProfileMemberActivity profile = Jobs.open(ProfileMemberActivity.class, new Intent(app, ProfileMemberActivity.class));
        // The changes button on the profile opens the customer chat.
        Jobs.click(profile, R.id.changes);
        ChatCustomerActivity chat = Jobs.open(ChatCustomerActivity.class, Jobs.nextStarted(profile));
        Jobs.type(chat, R.id.editMessage, "  Where is my report?  ");
        Jobs.click(chat, R.id.send_button);
        ListView list = (ListView) chat.findViewById(R.id.list);
        // After sending, the list holds five rows, and the typed message is the last, at index 4.
        assertEquals(5, list.getAdapter().getCount());
        // The row shows the typed text with its leading and trailing spaces trimmed.
        assertEquals("Where is my report?", ((unnamed.MeasuredValue) list.getAdapter().getItem(4)).name);
    }

    /** Opened with no FreePP session up yet, the chat sends the member home before its doctor has loaded, and is left. */
    @Test
    public void chatLeftBeforeItsDoctorLoadsGoesHome() throws Exception {
        org.robolectric.android.controller.ActivityController<ChatDoctorActivity2> chat =
                Robolectric.buildActivity(ChatDoctorActivity2.class, new Intent(app, ChatDoctorActivity2.class)).setup();
        // No service was started here, so no session exists and the chat starts MainActivity as
        // soon as it is set up.
        assertEquals(MainActivity.class.getName(), shadowOf(chat.get()).getNextStartedActivity().getComponent().getClassName());
        // Pausing and stopping must not throw, even though the doctor never loaded.
        chat.pause().stop();
    }

    /** A pull on a 20-message history shows the 5 older messages above the newest 15. */
    @Test
    public void pullingTheHistoryShowsTheLastOlderPage() throws Exception {
        startService();
        // Twenty messages from the doctor are written directly to the database before the chat
        // opens.
        for (int i = 0; i < 20; i++) {
            SyncRecord record = new SyncRecord();
            record.key = "old-" + i;
            record.label = "m" + i;
            record.kind = "text/plain";
            record.destId = record.sourceId = "200007";
            record.ownerId = Integer.parseInt(account.getString("id"));
            record.time = System.currentTimeMillis();
            // All are stored with state 4, the state these history records carry.
            record.state = 4;
            MessageDao.insertMessage(app, record);
        }
        ChatDoctorActivity2 chat = openChat();
        // The first page shows the newest 15.
        assertEquals(15, ChatDoctorActivity2.getMessageList(chat).size());
        ListView list = ChatDoctorActivity2.getMessageListView(chat);
        list.setSelection(0); // scrolled to the top
        // A second of looper time lets the scroll to the top settle before the drag.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The drag moves from y 10 to 1000 in steps of 100, far enough to trigger a refresh.
        for (int y = 100; y <= 1000; y += 100) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, y, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(0, 150, MotionEvent.ACTION_UP, 10, 1000, 0));
        // Paging ends once the 5 older messages (20 - 15) are loaded above the rest, so the first
        // row is m0.
        Jobs.waitFor(() -> ChatDoctorActivity2.isNoMoreMessages(chat));
        assertEquals(20, ChatDoctorActivity2.getMessageList(chat).size());
        assertEquals("m0", ((SyncRecord) ChatDoctorActivity2.getMessageList(chat).getItem(0)).label);
    }

    /** A pull on the chat history that the phone cancels (a parent takes the touch) hides the refresh header again. */
    @Test
    public void cancelledPullHidesTheRefreshHeader() throws Exception {
        startService();
        ChatDoctorActivity2 chat = openChat();
        View list = ChatDoctorActivity2.getMessageListView(chat);
        View header = (View) chat.findViewById(R.id.swipe_header_message).getParent();
        // The header's top padding while hidden, used as the value the cancel must restore.
        int hidden = header.getPaddingTop();
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 10, 70, 0));
        // A 60-pixel drag down (y 10 to 70) pulls the header into view by raising its top padding.
        assertTrue(header.getPaddingTop() > hidden);
        list.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_CANCEL, 10, 70, 0));
        // The cancel puts the padding back to exactly the hidden value, with no refresh.
        assertEquals(hidden, header.getPaddingTop());
    }
}
