/*
 * Robolectric tests that walk the member app's doctor screens end to end: the home card, search
 * and filters, the list, a profile, applying, the relationship flags, authorization requests,
 * rating and the doctor JSON parsers. Each test starts with a new process and a signed-in account,
 * builds the first activity, and reaches each following screen by starting the intent that
 * `nextStarted` reports. Network answers arrive asynchronously, so the helpers wait either for a
 * view to fill or for the latest dialog, the progress dialog, to close before asserting. The
 * account JSON from `signIn` is shared state: `applied` writes a relationship into it before a
 * screen opens, and `stored` reads the flags the screens wrote back. FreePP traffic is checked
 * through `ShadowFreePPJNI`, whose `sentMessages` records what the app sent and whose
 * `deliverMessage` injects an incoming message.
 */
package vn.elvefen.gongyi_member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.elvefen.gongyi_member.Jobs.click;
import static vn.elvefen.gongyi_member.Jobs.nextStarted;

import android.content.Context;
import android.content.Intent;
import android.app.Dialog;
import android.app.NotificationManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import stubs.ShadowFreePPJNI;
import unnamed.AppConfig;
import unnamed.DoctorRegistry;
import unnamed.MessageDialog;
import unnamed.ParserUtility;
import unnamed.UserDao;
import vn.elvefen.gongyi_member.activity.AdvanceActivity;
import vn.elvefen.gongyi_member.activity.ChatDoctorActivity2;
import vn.elvefen.gongyi_member.activity.DoctorGongYiProfileActivity2;
import vn.elvefen.gongyi_member.activity.DoctorProfileActivity2;
import vn.elvefen.gongyi_member.activity.ListDoctorActivity2;
import vn.elvefen.gongyi_member.activity.MainActivity;
import vn.elvefen.gongyi_member.activity.ScoringActivity;
import vn.elvefen.gongyi_member.activity.SearchDoctorActivity;
import vn.elvefen.gongyi_member.activity.VideoViewActivity;
import vn.elvefen.gongyi_member.object.Doctor;

/** The member's doctor, finding a doctor, a doctor's profile, applying, the relationship, rating. */
@RunWith(RobolectricTestRunner.class)
public class DoctorJobsTest {
    /**
     * Application context, used for resources, shared preferences, system services and the chat
     * database lookup.
     */
    private Context context;
    /**
     * Account JSON returned by `Jobs.signIn`; the tests mutate it to seed relationships and read
     * it to verify what was saved.
     */
    private JSONObject account;

    @Before
    public void setUp() throws Exception {
        // The process is reset before signing in, so no session or static state from an earlier
        // test leaks into this account.
        Jobs.newProcess();
        // Empties registry list 0, which `parseDoctorInfo` fills; without this, the count asserted
        // in the parser test would include doctors from earlier tests.
        DoctorRegistry.clearList(0);
        context = RuntimeEnvironment.getApplication();
        account = Jobs.signIn();
    }

    /** The member has applied to this doctor before (the stand-in's stored relationship). */
    private void applied(String doctorId) throws Exception {
        // `doctor_id` marks which doctor is the member's own, which the home card then shows.
        account.put("doctor_id", doctorId);
        // The map is created only when absent, so a second call adds an entry instead of wiping
        // earlier ones.
        if (!account.has("relationships")) account.put("relationships", new JSONObject());
        // Each relationship starts with all four flags false, so the relationship tests see every
        // change as a move from false to true or back.
        account.getJSONObject("relationships").put(doctorId, new JSONObject().put("authorize", false)
                .put("favorite", false).put("stop_message", false).put("request_authorize", false));
    }

    private static String text(android.app.Activity a, int id) {
        // Throws `ClassCastException` if the id is not a `TextView`, and `NullPointerException` if
        // the screen has no such view.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Starts the screen an intent names and lays it out, so its lists show their rows. */
    private static <T extends android.app.Activity> T show(Class<T> cls, Intent intent) {
        // `setup()` runs create, start and resume; `visible()` attaches the window so
        // RecyclerViews lay out real child rows that the tests can click.
        return Robolectric.buildActivity(cls, intent).setup().visible().get();
    }

    /** The names on the doctor list's rows, once the member API's answer has arrived. */
    private static List<String> rows(ListDoctorActivity2 list) {
        RecyclerView view = list.findViewById(R.id.doctorList);
        // Waits for the progress dialog to close, because the adapter is filled only once the
        // answer arrives.
        answered();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the next frame lays the rows out
        // Checks that every adapter item has a laid-out child, so the loop below reads all names
        // rather than only the rows that happened to be on screen.
        assertEquals(view.getAdapter().getItemCount(), view.getChildCount());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < view.getChildCount(); i++) {
            names.add(((TextView) view.getChildAt(i).findViewById(R.id.doct_name)).getText().toString());
        }
        return names;
    }

    /** Opens one of the advanced filter dialogs, ticks a row and confirms. */
    private static void pick(AdvanceActivity advance, int arrow, int row) {
        // The arrow opens a selection dialog, and `getLatestDialog` picks up that dialog because
        // it was the last one shown.
        click(advance, arrow);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RecyclerView) dialog.findViewById(R.id.list)).getChildAt(row).performClick();
        dialog.findViewById(R.id.confirmButton).performClick();
    }

    /** The home tab with no doctor yet: its search control opens the search screen. */
    private SearchDoctorActivity searchFromHomeTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Waits for two things: the search control is visible, which it only is while the member
        // has no doctor, and the FreePP session exists. This way the click lands on a shown
        // control.
        Jobs.waitFor(() -> main.findViewById(R.id.search_doctor_layout).getVisibility() == View.VISIBLE
                && AppConfig.freeppSession != null);
        click(main, R.id.search_doctor_layout);
        // `nextStarted(main)` gives the intent the click started, and `show` turns it into the
        // running search screen.
        return show(SearchDoctorActivity.class, nextStarted(main));
    }

    @Test
    public void homeTabShowsMyDoctor() throws Exception {
        // The relationship is seeded before `MainActivity` is built, so the home card loads doctor
        // 2 on its first request.
        applied("2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // The name view starts empty and fills when the answer arrives, so a non-empty name
        // signals that the card is ready.
        Jobs.waitFor(() -> text(main, R.id.name_textView).length() > 0);
        assertEquals("Lan Tran", text(main, R.id.name_textView));
        assertEquals("028-555-0102", text(main, R.id.tv_doctor_phone));
        // The search control is hidden once the member has a doctor.
        assertEquals(View.GONE, main.findViewById(R.id.search_doctor_layout).getVisibility());
        assertEquals("Approved", text(main, R.id.category_textView));
        // The contacted doctor is kept in the chat database for the member.
        int member = Integer.parseInt(account.getString("id"));
        // "200002" is the FreePP id that goes with doctor 2 throughout these tests; it is the same
        // id the stop and authorize messages are sent to below.
        Jobs.waitFor(() -> UserDao.findByFreeppId(context, "200002", member) != null);
    }

    @Test
    public void findDoctorByKeywordFromHomeTab() throws Exception {
        SearchDoctorActivity search = searchFromHomeTab();
        // Typing alone does not search. The editor action below sends the same search action as
        // the keyboard's search key, and that starts the list screen.
        Jobs.type(search, R.id.search_doctor, "quang");
        ((EditText) search.findViewById(R.id.search_doctor)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListDoctorActivity2 list = show(ListDoctorActivity2.class, nextStarted(search));
        assertEquals(Arrays.asList("Quang Vo"), rows(list));
        // The list filters its loaded rows as the text changes. `rows` is called again so the new
        // layout is read.
        Jobs.type(list, R.id.searchInput, "tran"); // narrowed as the member types
        assertEquals(Arrays.asList("Lan Tran"), rows(list));
    }

    @Test
    public void filtersNarrowTheList() throws Exception {
        SearchDoctorActivity search = searchFromHomeTab();
        RecyclerView divisions = search.findViewById(R.id.setting_recycler_list);
        // Ticking a division on the search screen carries over to the list, and later also to the
        // advanced screen's division summary.
        divisions.getChildAt(3).performClick(); // Cardiology
        // The cancel control moves on to the list with the ticked division in effect.
        click(search, R.id.cancel);
        ListDoctorActivity2 list = show(ListDoctorActivity2.class, nextStarted(search));
        assertEquals(Arrays.asList("David Chen"), rows(list));
        // The list's header icon opens the advanced filters: language Vietnamese, divisions Cardiology and Dermatology.
        click(list, R.id.headerRightImage);
        // The intent is kept because `receiveResult` needs the original request to route the
        // result back to the list.
        Intent toAdvance = nextStarted(list);
        AdvanceActivity advance = show(AdvanceActivity.class, toAdvance);
        // Row 3 of the first dialog selects the language, and row 4 of the third dialog adds a
        // second division. The summary then lists both, because the division ticked on the search
        // screen is still ticked.
        pick(advance, R.id.first_arrow_image, 3);
        pick(advance, R.id.third_arrow_image, 4);
        assertEquals("Cardiology, Dermatology", text(advance, R.id.third_summary));
        click(advance, R.id.save_action);
        // Robolectric does not deliver results between activities on its own, so `RESULT_OK` is
        // handed to the list by hand. This makes the list reload with the saved filters.
        shadowOf(list).receiveResult(toAdvance, android.app.Activity.RESULT_OK, null);
        assertEquals(Arrays.asList("Hoa Pham"), rows(list));
    }

    /** Searches from the home tab and opens the profile of the first doctor found. */
    private DoctorProfileActivity2 profileFromList(String keyword) {
        SearchDoctorActivity search = searchFromHomeTab();
        Jobs.type(search, R.id.search_doctor, keyword);
        click(search, R.id.cancel);
        ListDoctorActivity2 list = show(ListDoctorActivity2.class, nextStarted(search));
        // Waits for the answer and for the layout, so child 0 exists before it is clicked.
        rows(list);
        ((RecyclerView) list.findViewById(R.id.doctorList)).getChildAt(0).performClick();
        return show(DoctorProfileActivity2.class, nextStarted(list));
    }

    @Test
    public void doctorProfileShowsDetailsLicenceAndVideo() throws Exception {
        DoctorProfileActivity2 profile = profileFromList("quang");
        assertEquals("Quang Vo", text(profile, R.id.txt_title));
        assertEquals("Internal medicine, Family medicine", text(profile, R.id.txt_content_specialty));
        assertEquals("English, Vietnamese", text(profile, R.id.txt_content_qualifications));
        assertEquals("South", text(profile, R.id.txt_content_practice_areas));
        assertEquals("Approved", text(profile, R.id.status));
        // The Sunday arrow is gone for this doctor.
        assertEquals(View.GONE, profile.findViewById(R.id.sun_arrow).getVisibility());
        ListView licences = profile.findViewById(R.id.list_licenses);
        // The row view is built from the adapter because the `ListView` may have no laid-out
        // children. The click opens the licence dialog.
        licences.performItemClick(licences.getAdapter().getView(0, null, licences), 0, 0);
        assertEquals("Medical licence", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.licenseName)).getText());
        // `ShadowMediaPlayer` needs a `MediaInfo` registered for a data source before it can
        // prepare it. Here the audio is given a 30000 ms duration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:1/intro.mp3"), new ShadowMediaPlayer.MediaInfo(30000, 0));
        click(profile, R.id.btn_play_audio);
        Dialog player = ShadowDialog.getLatestDialog();
        // The "playing" toast shows that the player actually started.
        Jobs.waitFor(() -> context.getString(R.string.playing_voice).equals(ShadowToast.getTextOfLatestToast()));
        dialogButton(R.id.playButton); // closes the player
        assertFalse(player.isShowing());
        // Once the player is closed, the audio button is usable again.
        assertTrue(profile.findViewById(R.id.btn_play_audio).isEnabled());
        click(profile, R.id.btn_play_video);
        Intent video = nextStarted(profile);
        assertEquals("http://127.0.0.1:1/intro.mp4", video.getStringExtra(AppConfig.extraUrlKey));
        // The video screen opens its source as a context and `Uri` pair, so the data source is
        // registered in that form, with a 90000 ms duration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.parse("http://127.0.0.1:1/intro.mp4")),
                new ShadowMediaPlayer.MediaInfo(90000, 0));
        // The video screen stays open, meaning no playback error finished it.
        assertFalse(show(VideoViewActivity.class, video).isFinishing());
    }

    /** The member's relationships the stand-in keeps, by doctor id. */
    private JSONObject relationships() throws Exception {
        return account.getJSONObject("relationships");
    }

    @Test
    public void applyFromProfileMakesMyDoctorAndOpensChat() throws Exception {
        DoctorProfileActivity2 profile = profileFromList("hoa");
        // `btn_edit` is the apply action: it assigns this doctor and starts the chat at once.
        click(profile, R.id.btn_edit);
        Intent chat = nextStarted(profile);
        assertEquals(ChatDoctorActivity2.class.getName(), chat.getComponent().getClassName());
        // Applying rewrites the account's `doctor_id` to the doctor found by the keyword, doctor
        // 4.
        assertEquals("4", account.getString("doctor_id"));
        // The chat takes the doctor's FreePP id as its peer, a number (its notification's id).
        show(ChatDoctorActivity2.class, chat);
        // The chat stores its peer's FreePP id in `user.pref`; polling that key shows the chat has
        // bound to doctor 4.
        Jobs.waitFor(() -> "200004".equals(context.getSharedPreferences("user.pref", 0).getString("key.current.freepp.id", "")));
        // Back home, the card shows the doctor just chosen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Jobs.waitFor(() -> text(main, R.id.name_textView).length() > 0);
        assertEquals("Hoa Pham", text(main, R.id.name_textView));
    }

    @Test
    public void applyingAgainFromHomeCardKeepsOneContact() throws Exception {
        applied("2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Jobs.waitFor(() -> text(main, R.id.name_textView).length() > 0);
        click(main, R.id.ll_main_doctor_profile);
        // The home card's profile is a different screen from the one reached through search, with
        // its own apply button.
        DoctorGongYiProfileActivity2 gongYi = show(DoctorGongYiProfileActivity2.class, nextStarted(main));
        assertEquals("Lan Tran", text(gongYi, R.id.header_name));
        click(gongYi, R.id.btnApply);
        assertEquals(ChatDoctorActivity2.class.getName(), nextStarted(gongYi).getComponent().getClassName());
        click(main, R.id.button_chat);
        // The chat button on the home card starts the chat and also finishes the main screen, as
        // the next assertion checks.
        assertEquals(ChatDoctorActivity2.class.getName(), nextStarted(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
        // Applying a second time to the same doctor and chatting again leave exactly one
        // relationship entry.
        assertEquals(1, relationships().length());
        assertEquals("2", account.getString("doctor_id"));
    }

    /** A flag of the member's stored relationship with a doctor (false while there is none). */
    private boolean stored(String doctorId, String flag) {
        // The `opt` lookups return null or false instead of throwing, so a missing map or entry
        // counts as false.
        JSONObject all = account.optJSONObject("relationships");
        return all != null && all.optJSONObject(doctorId) != null && all.optJSONObject(doctorId).optBoolean(flag);
    }

    /** Waits for the member API's answer: its progress dialog, the latest dialog shown, closes. */
    private static void answered() {
        // Depends on the progress dialog being the latest dialog. If another dialog opened after
        // it, this would wait on that one instead.
        Jobs.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private static void dialogButton(int id) {
        // Clicks and then idles the main looper, so the work the click posted has run before the
        // caller asserts.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void favouriteAuthorizeAndStopMessagesAreStored() throws Exception {
        DoctorProfileActivity2 profile = profileFromList("tran");
        click(profile, R.id.btn_stop_message);
        // Stopping messages asks for confirmation first. In that dialog, `cancelButton` carries
        // the action.
        dialogButton(R.id.cancelButton); // the dialog's action button: stop
        answered();
        assertTrue(stored("2", "stop_message"));
        // Resuming sends straight away with no dialog, so only `answered` is needed here.
        click(profile, R.id.btn_stop_message); // resume, without asking
        answered();
        assertFalse(stored("2", "stop_message"));
        click(profile, R.id.btn_request_authorize);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.inputText)).setText("access2024");
        dialogButton(R.id.cancelButton);
        answered();
        assertTrue(stored("2", "authorize"));
        click(profile, R.id.btn_favorite);
        // The favourite flag is only checked after leaving the screen, and the assertion waits
        // until the activity is finishing.
        profile.onBackPressed();
        Jobs.waitFor(profile::isFinishing);
        assertTrue(stored("2", "favorite"));
        List<String> told = new ArrayList<>();
        // Collects each message sent to doctor 2's FreePP id as `type=msg` from its JSON content.
        for (ShadowFreePPJNI.SentMessage m : ShadowFreePPJNI.sentMessages) {
            if (m.to.equals("200002")) told.add(new JSONObject(m.content).getString("type") + "=" + new JSONObject(m.content).getString("msg"));
        }
        // Exactly three messages, in order: stop, resume, authorize. Favouriting sends nothing to
        // the doctor.
        assertEquals(Arrays.asList("text/stop_message=1", "text/stop_message=0", "text/authorize=1"), told);
    }

    @Test
    public void doctorsAuthorizeRequestIsNotifiedAndAcceptedWithPassword() throws Exception {
        DoctorProfileActivity2 profile = profileFromList("chen");
        Jobs.runStartedService(); // so that messages reach the app
        // The FreePP id is read from the profile, so the incoming message appears to come from
        // this doctor.
        String doctor = DoctorProfileActivity2.getDoctor(profile).freeppId;
        // A `text/authorize` message with `msg` "0" is the doctor's own request for access, as
        // opposed to the member's.
        ShadowFreePPJNI.deliverMessage(doctor, "text/plain", new JSONObject().put("type", "text/authorize").put("id", "3")
                .put("name", "David Chen").put("msg", "0").toString(), null);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification id is the sender's FreePP id parsed as an int, so one notification per
        // doctor can be looked up.
        Jobs.waitFor(() -> shadowOf(manager).getNotification(Integer.parseInt(doctor)) != null);
        // Each button of the request's dialog says what it does: the action button grants, the other refuses.
        click(profile, R.id.btn_request_authorize);
        // Cast to `MessageDialog` so its button and input fields can be read directly.
        MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.authorize_dialog_accept), dialog.cancelButton.getText().toString());
        assertEquals(context.getString(R.string.authorize_dialog_reject), dialog.confirmButton.getText().toString());
        dialogButton(R.id.cancelButton); // accept: asks for the password
        // The same dialog is reused: after accepting, its buttons are relabelled to confirm and
        // later, and it asks for the password.
        assertEquals(context.getString(R.string.action_confirm), dialog.cancelButton.getText().toString());
        assertEquals(context.getString(R.string.action_later), dialog.confirmButton.getText().toString());
        dialog.inputText.setText("access2024");
        dialogButton(R.id.cancelButton);
        answered();
        // The grant is stored under id "3", the id carried in the incoming message, which matches
        // this profile's doctor.
        assertTrue(stored("3", "authorize"));
    }

    @Test
    public void advancedFilterKeepsOneDivisionTicked() throws Exception {
        SearchDoctorActivity search = searchFromHomeTab();
        // No division is ticked on the search screen here, so the division ticked in the advanced
        // screen is the only one.
        click(search, R.id.cancel);
        ListDoctorActivity2 list = show(ListDoctorActivity2.class, nextStarted(search));
        click(list, R.id.headerRightImage);
        AdvanceActivity advance = show(AdvanceActivity.class, nextStarted(list));
        // Ticks row 4 as the sole division.
        pick(advance, R.id.third_arrow_image, 4);
        click(advance, R.id.third_arrow_image);
        ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.list)).getChildAt(4).performClick();
        assertEquals(context.getString(R.string.at_least_one) + " Division", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ratingScreenShowsTheDoctorWithThreeOfFiveStars() throws Exception {
        DoctorProfileActivity2 profile = profileFromList("chen");
        click(profile, R.id.btn_score);
        // The rating screen is reached from the profile's score button.
        ScoringActivity scoring = show(ScoringActivity.class, nextStarted(profile));
        assertEquals("David Chen", text(scoring, R.id.username));
        RatingBar stars = scoring.findViewById(R.id.ratingbar);
        assertEquals(5, stars.getNumStars());
        // The bar has five stars, three of them filled, for this doctor. The delta of 0 requires
        // an exact match.
        assertEquals(3.0f, stars.getRating(), 0);
        // The header's left image is the back control, and it finishes the screen.
        click(scoring, R.id.headerLeftImage);
        assertTrue(scoring.isFinishing());
    }

    @Test
    public void shortAuthorizePasswordIsRefused() throws Exception {
        DoctorProfileActivity2 profile = profileFromList("tran");
        click(profile, R.id.btn_request_authorize);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.inputText)).setText("abc1234");
        dialogButton(R.id.cancelButton);
        assertEquals(context.getString(R.string.error_auth_invalid_password), ShadowToast.getTextOfLatestToast());
        // After the refusal the dialog stays open with the error toast, and no flag is stored.
        assertTrue(dialog.isShowing());
        assertFalse(stored("2", "authorize"));
    }

    @Test
    public void anotherDoctorsAuthorizeRequestLeavesThisProfileAskingForThePassword() throws Exception {
        // The profile shown is doctor 2's.
        DoctorProfileActivity2 profile = profileFromList("tran");
        Jobs.runStartedService();
        // The request comes from doctor 3's FreePP id, not from the doctor on screen.
        ShadowFreePPJNI.deliverMessage("200003", "text/plain", new JSONObject().put("type", "text/authorize").put("id", "3")
                .put("name", "David Chen").put("msg", "0").toString(), null);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // 200003 is the sender's FreePP id, used as the notification id, as in the test above.
        Jobs.waitFor(() -> shadowOf(manager).getNotification(200003) != null);
        click(profile, R.id.btn_request_authorize);
        MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        // Because the pending request belongs to another doctor, this profile's dialog stays the
        // member's own request, with a password input and prompt instead of accept and reject.
        assertEquals(View.VISIBLE, dialog.inputText.getVisibility());
        assertEquals(context.getString(R.string.authorize_dialog_enter_password_text),
                ((TextView) dialog.findViewById(R.id.messageText)).getText().toString());
    }

    /** A doctor object as the member API sends it with a relationship. */
    private static JSONObject doctor(String id, String serviceTime, boolean hidden) throws Exception {
        // `freepp_id` is the id prefixed with "d", and `point` is 10. The relationship always
        // grants authorize, and only `doctor_is_hidden` varies.
        return new JSONObject().put("id", id).put("first_name", "Doc").put("last_name", id).put("freepp_id", "d" + id)
                .put("licenses", new JSONArray()).put("point", 10).put("service_time", serviceTime)
                .put("relationship", new JSONObject().put("authorize", true).put("favorite", false)
                        .put("stop_message", false).put("request_authorize", false).put("doctor_is_hidden", hidden));
    }

    @Test
    public void doctorParsersReadWhatTheScreensNeed() throws Exception {
        JSONObject noPoint = doctor("3", "", false);
        // Removes the required `point` field from doctor 3.
        noPoint.remove("point");
        String list = new JSONObject().put("list", new JSONArray()
                .put(new JSONObject().put("Doctor", doctor("1", "a,b,c,d,e,f,", false)))
                .put(new JSONObject().put("Doctor", noPoint))
                .put(new JSONObject().put("Doctor", doctor("4", "", false)))).toString();
        // A doctor without its required point ends the list there; a trailing comma leaves Sunday empty.
        List<Doctor> doctors = ParserUtility.parseDoctorList(list);
        // Parsing stops at doctor 3, so doctor 4 is never read and only doctor 1 remains.
        assertEquals(1, doctors.size());
        // The six comma-separated values run up to Saturday as the sixth. The trailing comma
        // leaves Sunday as an empty string rather than missing.
        assertEquals("f", doctors.get(0).saturday);
        assertEquals("", doctors.get(0).sunday);
        // `authorize` is read from the nested relationship object.
        assertTrue(doctors.get(0).authorize);
        // The home card's parser keeps only the first contacted doctor, hidden or not.
        ParserUtility.parseDoctorInfo(new JSONObject().put("list", new JSONArray()
                .put(new JSONObject().put("Doctor", doctor("5", "", true)))
                .put(new JSONObject().put("Doctor", doctor("6", "", false)))).toString(), null);
        assertEquals(1, DoctorRegistry.getDoctorCount());
        // The registry's only entry is doctor 5, the first contacted doctor; its
        // `doctor_is_hidden` of true leaves `enabled` false.
        assertFalse(DoctorRegistry.getList(0).get(0).enabled);
    }
}
