package vn.elvefen.gongyi_member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.elvefen.gongyi_member.Jobs.click;
import static vn.elvefen.gongyi_member.Jobs.nextStarted;
import static vn.elvefen.gongyi_member.Jobs.type;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import java.time.Duration;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.MemberApiServer;
import stubs.ShadowFreePPJNI;
import unnamed.MemberPrefs;
import unnamed.MessageDialog;
import unnamed.ParserUtility;
import vn.elvefen.gongyi_member.activity.CallSoftCamActivity;
import vn.elvefen.gongyi_member.activity.MainActivity;
import vn.elvefen.gongyi_member.lifecare.CareLifeCareActivity;
import vn.elvefen.gongyi_member.lifecare.SearchShareListActivity;
import vn.elvefen.gongyi_member.lifecare.ShareListActivity;
import vn.elvefen.gongyi_member.lifecare.ShareSettingLifeCare;

/** Sharing a home camera, from the main screen's drawer page FragmentLifecare, against the member API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LifecareJobsTest {
    /**
     * The application context, set in setUp once the process is reset, used for MemberPrefs reads
     * and writes and for string resources.
     */
    private Context context;

    @Before
    public void setUp() throws Exception {
        // newProcess runs before signIn because it calls MemberApiServer.reset and clears session
        // flags, and signIn then stores Ann's account and token.
        Jobs.newProcess();
        Jobs.signIn();
        context = RuntimeEnvironment.getApplication();
        // Bob is the second known member: searched, shared with, or sharing his camera with Ann,
        // depending on the test.
        MemberApiServer.addAccount("bob@example.com", "secret12", "Bob", "Tran");
    }

    /** The main screen with the drawer's lifecare entry opened, as the member opens it. */
    private static MainActivity lifecarePage(Intent intent) {
        // A null intent means a fresh main screen, so the drawer's lifecare item, at position 2,
        // is clicked and the looper idled to show the page. A non-null intent is one another
        // screen sent back to main, and it is used without a drawer click.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        if (intent == null) {
            shadowOf((ListView) main.findViewById(R.id.main_drawer_list)).performItemClick(2);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return main;
    }

    /** Opens the screen a lifecare page button starts. */
    private static <T extends Activity> T openFromPage(int button, Class<T> screen) {
        // Always opens from a fresh main screen and follows the intent the clicked button started.
        MainActivity main = lifecarePage(null);
        click(main, button);
        return Jobs.open(screen, nextStarted(main));
    }

    /** What registering a camera leaves: a member's camera kept by the server, shared or not. */
    private static void camera(String email, boolean shared) throws Exception {
        // The same number and PIN the tests type, so the screen's values can be compared with the
        // server's.
        MemberApiServer.cameras.put(email, new JSONObject().put("number", "+86 1234 5678 9012").put("pin_code", "4321")
                .put("shared", shared));
    }

    /** What sharing a camera leaves: a share kept by the server. */
    private static void share(String from, String to) throws Exception {
        // computeIfAbsent creates Ann's map on her first share, so a second call adds to it. A
        // LinkedHashMap keeps the order in which shares were added.
        MemberApiServer.shares.computeIfAbsent(from, k -> new java.util.LinkedHashMap<>())
                .put(to, new JSONObject().put("id", "7").put("created", "1700000000"));
    }

    /** Waits until every request's progress dialog is gone, i.e. every answer has arrived. */
    private static void answered() {
        // getShownDialogs also lists dismissed dialogs, so the check is on isShowing. If no dialog
        // was ever shown, the condition holds at once.
        Jobs.waitFor(() -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(Dialog::isShowing));
    }

    /**
     * Reads a text view by id from any view, either a list row or the window's decor view.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Path to the search screen: the share list, then its header's right image, then the e-mail
     * typed and submitted with the keyboard's search action. It waits until the result container
     * is shown, which means the member API has answered.
     */
    private static SearchShareListActivity search(String email) {
        ShareListActivity list = openFromPage(R.id.tvShareList, ShareListActivity.class);
        click(list, R.id.headerRightImage);
        SearchShareListActivity search = Jobs.open(SearchShareListActivity.class, nextStarted(list));
        EditText input = search.findViewById(R.id.fas_emailInput);
        input.setText(email);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Jobs.waitFor(() -> search.findViewById(R.id.fas_resultContainer).getVisibility() == View.VISIBLE);
        return search;
    }

    @Test
    public void setUpCameraStoresNumberAndPin() throws Exception {
        // Registers a camera through the setting screen and checks the server, the main page and
        // the stored PIN all agree.
        ShareSettingLifeCare setting = openFromPage(R.id.ivShare, ShareSettingLifeCare.class);
        type(setting, R.id.alc_numberTel, "+86 1234 5678 9012");
        type(setting, R.id.alc_passCode, "4321");
        click(setting, R.id.alc_btnSubmit);
        // Submitting sends the member back to main, and that intent is opened here, so no drawer
        // click is made.
        MainActivity back = lifecarePage(nextStarted(setting));
        assertEquals("4321", MemberApiServer.cameras.get("ann@example.com").getString("pin_code"));
        assertEquals("+86 1234 5678 9012", text(back.getWindow().getDecorView(), R.id.tvNumberValue));
        assertEquals("4321", MemberPrefs.getMemberString(context, "pincodeKey", ""));
    }

    /**
     * Sharing is toggled against a registered camera.
     */
    @Test
    public void sharingTurnsOnAndOff() throws Exception {
        camera("ann@example.com", false);
        // The stored number and PIN are what enable the toggle; cameraNeedsNumberAndPin shows it
        // disabled without them.
        MemberPrefs.putMemberString(context, "numberKey", "+86 1234 5678 9012");
        MemberPrefs.putMemberString(context, "pincodeKey", "4321");
        MainActivity main = lifecarePage(null);
        TextView toggle = main.findViewById(R.id.tvShared);
        click(main, R.id.tvShared);
        // The label changes only when the server's answer arrives, so the test waits for it before
        // reading server state.
        Jobs.waitFor(() -> context.getString(R.string.ongoing).equals(toggle.getText().toString()));
        assertTrue(MemberApiServer.cameras.get("ann@example.com").getBoolean("shared"));
        assertTrue(MemberPrefs.getMemberBoolean(context, "shareKey", false));
        click(main, R.id.tvShared);
        Jobs.waitFor(() -> context.getString(R.string.stopped).equals(toggle.getText().toString()));
        assertFalse(MemberApiServer.cameras.get("ann@example.com").getBoolean("shared"));
    }

    @Test
    public void shareWithMemberFoundByEmail() throws Exception {
        // Bob exists on the server, so the search shows his full name and an invite button.
        SearchShareListActivity search = search("bob@example.com");
        assertEquals("Bob Tran", ((TextView) search.findViewById(R.id.fas_name)).getText().toString());
        click(search, R.id.fas_invite);
        // The screen finishes once the share request succeeds, so the server map is checked after
        // that.
        Jobs.waitFor(search::isFinishing);
        assertTrue(MemberApiServer.shares.get("ann@example.com").containsKey("bob@example.com"));
    }

    /**
     * Deletes a share from its row.
     */
    @Test
    public void removeShareFromList() throws Exception {
        share("ann@example.com", "bob@example.com");
        ShareListActivity list = openFromPage(R.id.tvShareList, ShareListActivity.class);
        // The list is filled by a request, so its rows are read only after every progress dialog
        // is gone.
        answered();
        ListView rows = list.findViewById(R.id.share_list_view);
        // getView builds row 0 straight from the adapter, so its views can be read and clicked
        // without laying the list out.
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("bob@example.com", text(row, R.id.doctor_cell_phone));
        row.findViewById(R.id.doctor_cell_icon).performClick();
        ((MessageDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick(); // "Delete"
        // The row leaves the adapter only when the delete answer is handled on the main thread.
        Jobs.waitFor(() -> rows.getAdapter().getCount() == 0);
        assertTrue(MemberApiServer.shares.get("ann@example.com").isEmpty());
    }

    /**
     * Two deletes, the second clicked while the first answer is still unhandled.
     */
    @Test
    public void secondShareRemovedBeforeTheFirstAnswerShows() throws Exception {
        MemberApiServer.addAccount("cat@example.com", "secret12", "Cat", "Ngo");
        share("ann@example.com", "bob@example.com");
        share("ann@example.com", "cat@example.com");
        ShareListActivity list = openFromPage(R.id.tvShareList, ShareListActivity.class);
        answered();
        ListView rows = list.findViewById(R.id.share_list_view);
        View[] shown = { rows.getAdapter().getView(0, null, rows), rows.getAdapter().getView(1, null, rows) };
        for (View row : shown) {
            row.findViewById(R.id.doctor_cell_icon).performClick();
            ((MessageDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
            // The server has removed it, and its answer waits on the main thread for the next click.
            int left = row == shown[0] ? 1 : 0;
            // This loop sleeps without idling the main looper, so the server removes each share
            // while its answer stays queued. left is 1 after the first click and 0 after the
            // second, and the loop gives up after 10 s.
            for (long end = System.currentTimeMillis() + 10000; MemberApiServer.shares.get("ann@example.com").size() > left
                    && System.currentTimeMillis() < end; ) {
                Thread.sleep(10);
            }
        }
        // Only here are both queued answers run, and the list must end empty.
        Jobs.waitFor(() -> rows.getAdapter().getCount() == 0);
    }

    @Test
    public void careListCallsTheSharersCameraWithTheirPin() throws Exception {
        // Bob's camera is shared and Bob shares with Ann, so Ann's care list shows Bob.
        camera("bob@example.com", true);
        share("bob@example.com", "ann@example.com");
        MainActivity main = lifecarePage(null);
        Jobs.runStartedService(); // the main screen loads the profile, then starts FreePP
        click(main, R.id.tvCareList);
        CareLifeCareActivity care = Jobs.open(CareLifeCareActivity.class, nextStarted(main));
        // Waits for the care list request before reading its first row.
        answered();
        ListView rows = care.findViewById(R.id.css_listLifeCare);
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("bob@example.com", text(row, R.id.doctor_cell_phone));
        row.findViewById(R.id.doctor_cell_icon).performClick();
        // Bob's setting, its PIN encrypted with the deployment's key and IV: the last 8 digits are dialled.
        CallSoftCamActivity call = Jobs.open(CallSoftCamActivity.class, nextStarted(care));
        String callId = call.getIntent().getStringExtra("call_id");
        // The number "+86 1234 5678 9012" has 14 digits, 86123456789012, and its last 8 are
        // 56789012.
        assertEquals("56789012", ShadowFreePPJNI.callees.get(callId));
        ShadowFreePPJNI.answerRemote(callId);
        // 3000 ms of main-looper time lets the app's delayed steps after connection run, such as
        // sending the PIN.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals("4321", ShadowFreePPJNI.dtmf.get(callId)); // the PIN as Bob typed it, once connected
        click(call, R.id.tv_video_soft_hang_up);
        assertEquals(4, (int) ShadowFreePPJNI.callStates.get(callId));
        assertTrue(call.isFinishing());
    }

    /**
     * Logs Ann out and checks that her camera settings are not left for Bob.
     */
    @Test
    public void logoutLeavesNoCameraToTheNextMember() throws Exception {
        // Ann's registered and shared camera is seeded as device prefs only; the server holds no
        // camera for her.
        MemberPrefs.putMemberString(context, "numberKey", "+86 1234 5678 9012"); // what registering the camera leaves
        MemberPrefs.putMemberString(context, "pincodeKey", "4321");
        MemberPrefs.putMemberBoolean(context, "shareKey", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        click(main, R.id.main_tab_more);
        click(main, R.id.llMbLogout);
        // Waits until logout has started its next screen.
        nextStarted(main);
        // Bob's token is stored without a new process, so any camera prefs that survived logout
        // would show on his page.
        MemberPrefs.putMemberString(context, MemberPrefs.tokenKey, MemberApiServer.signIn("bob@example.com"));
        MainActivity next = lifecarePage(null);
        assertEquals(View.VISIBLE, next.findViewById(R.id.tvSetupShare).getVisibility());
        assertEquals(context.getString(R.string.stopped), ((TextView) next.findViewById(R.id.tvShared)).getText().toString());
    }

    @Test
    public void unknownEmailIsInvited() throws Exception {
        // An e-mail with no account is searched.
        SearchShareListActivity search = search("carol@example.com");
        // An unknown member shows the unknown label, and the button offers to send an invite.
        assertEquals(context.getString(R.string.unknow), ((TextView) search.findViewById(R.id.fas_name)).getText().toString());
        assertEquals(context.getString(R.string.msg_send_invite), ((TextView) search.findViewById(R.id.fas_invite)).getText().toString());
        click(search, R.id.fas_invite);
        // Not shareable: the dialog's one button shares with the typed e-mail all the same.
        ((MessageDialog) ShadowDialog.getLatestDialog()).cancelButton.performClick();
        Jobs.waitFor(search::isFinishing);
        assertTrue(MemberApiServer.shares.get("ann@example.com").containsKey("carol@example.com"));
    }

    /**
     * Sharing with oneself and sharing with Bob a second time are both refused.
     */
    @Test
    public void sharingWithOneselfOrTwiceIsRefused() throws Exception {
        share("ann@example.com", "bob@example.com");
        String[][] answers = { { "ann@example.com", "You cannot share with yourself" },
                { "bob@example.com", "You already share with bob@example.com" } };
        for (String[] answer : answers) {
            SearchShareListActivity search = search(answer[0]);
            click(search, R.id.fas_invite);
            // Each refusal shows the server's message as a toast and leaves the search screen
            // open.
            Jobs.waitFor(() -> answer[1].equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(search.isFinishing());
        }
        // Only the share seeded at the start remains.
        assertEquals(1, MemberApiServer.shares.get("ann@example.com").size());
    }

    @Test
    public void cameraNeedsNumberAndPin() throws Exception {
        MainActivity main = lifecarePage(null);
        assertFalse(main.findViewById(R.id.tvShared).isEnabled());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tvSetupShare).getVisibility());
        click(main, R.id.ivShare);
        ShareSettingLifeCare setting = Jobs.open(ShareSettingLifeCare.class, nextStarted(main));
        type(setting, R.id.alc_numberTel, "+86 1234 5678 9012");
        // A PIN of spaces counts as missing: the warning shows and no request reaches the server.
        type(setting, R.id.alc_passCode, "  ");
        click(setting, R.id.alc_btnSubmit);
        assertEquals(View.VISIBLE, setting.findViewById(R.id.alc_warningPass).getVisibility());
        assertTrue(MemberApiServer.cameras.isEmpty());
    }

    @Test
    public void parsersReadLifecareAnswers() throws Exception {
        // A reply with error code 911 gives null, and error code "0" with a member object gives
        // its e-mail, name and avatar.
        assertNull(ParserUtility.parseLifeCareProfile("{\"status\":\"1\",\"error_code\":\"911\"}"));
        unnamed.DataRecord member = ParserUtility.parseLifeCareProfile(
                "{\"error_code\":\"0\",\"member\":{\"email\":\"bob@example.com\",\"name\":\"Bob Tran\",\"avatar\":\"a.png\"}}");
        assertEquals("bob@example.com Bob Tran a.png", member.email + " " + member.name + " " + member.avatarUrl);
        // A care entry whose flags are not booleans is not shared.
        assertFalse(ParserUtility.parseCareList("{\"care_list\":[{\"shared\":\"yes\",\"email\":\"bob@example.com\"}]}").get(0).shared);
        // An empty share_list gives an empty list rather than null.
        assertTrue(ParserUtility.parseShareList("{\"share_list\":[]}").isEmpty());
    }
}
