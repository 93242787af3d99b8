/*
 * Robolectric tests that drive the app's start, e-mail and Facebook sign-in, registration,
 * password reset and logout through real activities and check three things: which activity each
 * step starts next, what lands in MemberPrefs, and what the MemberApiServer accounts and tokens
 * maps hold. Views are reached by id through the Jobs helpers type and click, and each next screen
 * is read from the intent that nextStarted returns. Where a test needs that screen live, Jobs.open
 * builds it from the intent. Both server maps are static and are read directly, and the context
 * field is set again before every test.
 */
package vn.elvefen.gongyi_member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.elvefen.gongyi_member.Jobs.click;
import static vn.elvefen.gongyi_member.Jobs.nextStarted;
import static vn.elvefen.gongyi_member.Jobs.type;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import java.time.Duration;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.MemberApiServer;
import unnamed.AppUtils;
import unnamed.MemberPrefs;
import vn.elvefen.gongyi_member.activity.ForgotPasswordActivity2;
import vn.elvefen.gongyi_member.activity.LoginActivity2;
import vn.elvefen.gongyi_member.activity.MainActivity;
import vn.elvefen.gongyi_member.activity.SplashActivity2;

/** The start, sign-in, registration, settings download and logout, against the member API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    /**
     * The application context, through which every test reads and writes the member values in
     * MemberPrefs.
     */
    private Context context;

    @Before
    public void setUp() throws Exception {
        // Runs first in each test's setup, ahead of fetching the application context.
        Jobs.newProcess();
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * Connects Wi-Fi through Jobs, runs SplashActivity2 through its setup lifecycle, then returns
     * the intent the splash started, so callers only compare the target class.
     */
    private Intent afterSplash() {
        Jobs.connectWifi();
        SplashActivity2 splash = Robolectric.buildActivity(SplashActivity2.class).setup().get();
        // Idling 3000 ms of virtual time runs the main-looper tasks posted with a delay up to that
        // length, so the splash decision must be posted within that window for nextStarted to see
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        return nextStarted(splash);
    }

    @Test
    public void startWithoutTokenOpensLogin() throws Exception {
        // No token was stored in this test, so the splash routes to the sign-in screen.
        assertEquals(LoginActivity2.class.getName(), afterSplash().getComponent().getClassName());
    }

    @Test
    public void startWithValidTokenOpensMainScreen() throws Exception {
        MemberApiServer.addAccount("ann@example.com", "secret12", "Ann", "Lee");
        // The token comes from MemberApiServer.signIn, so the splash starts with a token the
        // server knows rather than an arbitrary string.
        MemberPrefs.putMemberString(context, MemberPrefs.tokenKey, MemberApiServer.signIn("ann@example.com"));
        assertEquals(MainActivity.class.getName(), afterSplash().getComponent().getClassName());
    }

    @Test
    public void loginStoresMemberDownloadsSettingsAndOpensMainScreen() throws Exception {
        // addAccount returns the server's account object, whose id and freepp_account are later
        // compared with what the login stored.
        JSONObject account = MemberApiServer.addAccount("ann@example.com", "secret12", "Ann", "Lee");
        LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        type(login, R.id.login_email, "ann@example.com");
        type(login, R.id.login_password, "secret12");
        click(login, R.id.login_button);
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        // The stored token must be a key of the server's tokens map, which proves it was issued by
        // the server and not made up on the device.
        assertTrue(MemberApiServer.tokens.containsKey(MemberPrefs.getMemberString(context, MemberPrefs.tokenKey, "")));
        assertEquals(account.getString("id"), MemberPrefs.getMemberString(context, MemberPrefs.idKey, ""));
        assertEquals(account.getString("freepp_account"), MemberPrefs.getMemberString(context, MemberPrefs.freeppAccountKey, ""));
        // Reading the settings back for the argument 9 must give four entries, which shows the
        // login downloaded and saved them before the main screen opened.
        assertEquals(4, AppUtils.loadSettings(context, 9).size());
        // Something after the login sets the account's setting field to "0" on the server; the
        // test waits for it because it may finish after the main screen is started.
        Jobs.waitFor(() -> "0".equals(account.optString("setting")));
    }

    @Test
    public void facebookLoginSignsInThroughMemberApi() throws Exception {
        LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        click(login, R.id.login_facebook);
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        String facebookToken = MemberPrefs.getMemberString(context, MemberPrefs.facebookTokenKey, "");
        // The server stores the Facebook account under the token followed by "@facebook", so the
        // lookup uses the same key.
        JSONObject account = MemberApiServer.accounts.get(facebookToken + "@facebook");
        assertEquals(account.getString("id"), MemberPrefs.getMemberString(context, MemberPrefs.idKey, ""));
        assertTrue(MemberApiServer.tokens.containsKey(MemberPrefs.getMemberString(context, MemberPrefs.tokenKey, "")));
    }

    @Test
    public void wrongPasswordKeepsLoginScreen() throws Exception {
        MemberApiServer.addAccount("ann@example.com", "secret12", "Ann", "Lee");
        LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        type(login, R.id.login_email, "ann@example.com");
        type(login, R.id.login_password, "wrong");
        click(login, R.id.login_button);
        // The test waits for any toast to appear as the sign that the refused answer was handled,
        // before it checks that nothing was stored.
        Jobs.waitFor(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        assertFalse(login.isFinishing());
        // The default "" comes back, so a refused login writes no token.
        assertEquals("", MemberPrefs.getMemberString(context, MemberPrefs.tokenKey, ""));
    }

    @Test
    public void registerCreatesAccount() throws Exception {
        LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        click(login, R.id.login_register);
        type(login, R.id.register_email, "bob@example.com");
        type(login, R.id.register_first_name, "Bob");
        type(login, R.id.register_last_name, "Tran");
        // A password shorter than change-password allows is refused.
        type(login, R.id.register_password, "abc12");
        click(login, R.id.register_submit);
        // The toast is checked right after the click with no wait, so the length check runs on the
        // device before anything is sent; "abc12" has five characters and "secret12" eight.
        assertEquals(context.getString(R.string.password_length_invalid), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        type(login, R.id.register_password, "secret12");
        click(login, R.id.register_submit);
        Jobs.waitFor(() -> MemberApiServer.accounts.containsKey("bob@example.com"));
        // socialPanel is read straight from the activity; it turns visible again once the
        // registration answer has been handled.
        Jobs.waitFor(() -> login.socialPanel.getVisibility() == android.view.View.VISIBLE);
        assertEquals("Bob", MemberApiServer.accounts.get("bob@example.com").getString("first_name"));
        assertEquals("0", MemberApiServer.accounts.get("bob@example.com").getString("gender")); // male, as the profile editor sends it
    }

    @Test
    public void invalidTokenLogsOutOnce() throws Exception {
        MemberPrefs.putMemberString(context, MemberPrefs.tokenKey, "stale");
        MemberApiServer.addAccount("ann@example.com", "secret12", "Ann", "Lee");
        // A member id and a stale token are stored as if a session existed; the account itself is
        // not signed in on the server.
        MemberPrefs.putMemberString(context, MemberPrefs.idKey, "1");
        // A request with a stale token: the answer "Token is invalid" signs the member out.
        LoginActivity2 main = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        unnamed.ApiRequests.logout(main, "stale", null);
        Intent next = nextStarted(main);
        assertEquals(LoginActivity2.class.getName(), next.getComponent().getClassName());
        // HealthyApplication.logoutDone is a static flag that the logout path sets.
        assertTrue(HealthyApplication.logoutDone);
        // Passing null as the default and reading "" back shows the token key is overwritten with
        // "" rather than removed.
        assertEquals("", MemberPrefs.getMemberString(context, MemberPrefs.tokenKey, null));
        // The intent is opened as a live LoginActivity2 to check that it shows the force-logout
        // dialog.
        assertNotNull(LoginActivity2.getForceLogoutDialog(Jobs.open(LoginActivity2.class, next)));
    }

    @Test
    public void sessionEndedAfterSigningInAgainLogsOutAgain() throws Exception {
        MemberApiServer.addAccount("ann@example.com", "secret12", "Ann", "Lee");
        LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        // The first forced logout runs before any sign-in, so the next steps test a second forced
        // logout in the same process.
        unnamed.ApiRequests.logout(login, "stale", null); // a first session ended
        LoginActivity2 again = Jobs.open(LoginActivity2.class, nextStarted(login));
        type(again, R.id.login_email, "ann@example.com");
        type(again, R.id.login_password, "secret12");
        click(again, R.id.login_button);
        assertEquals(MainActivity.class.getName(), nextStarted(again).getComponent().getClassName());
        // Clearing every server token makes the freshly issued token stale as well.
        MemberApiServer.tokens.clear(); // the new session ends on the server too
        unnamed.ApiRequests.logout(again, MemberPrefs.getMemberString(context, MemberPrefs.tokenKey, ""), null);
        // After one forced logout has already run, a second one must still route back to the
        // sign-in screen and empty the token.
        assertEquals(LoginActivity2.class.getName(), nextStarted(again).getComponent().getClassName());
        assertEquals("", MemberPrefs.getMemberString(context, MemberPrefs.tokenKey, null));
    }

    @Test
    public void forgotPasswordSendsResetMail() throws Exception {
        MemberApiServer.addAccount("ann@example.com", "secret12", "Ann", "Lee");
        LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        click(login, R.id.login_forgot_password);
        // The forgot-password click only starts an intent, so the activity is built from it to
        // type into and click its views.
        ForgotPasswordActivity2 forgot = Jobs.open(ForgotPasswordActivity2.class, nextStarted(login));
        type(forgot, R.id.forgot_password_email, "ann@example.com");
        click(forgot, R.id.forgot_password_send);
        // The reset screen finishes itself after the send, and the server flag is only checked
        // once it has.
        Jobs.waitFor(forgot::isFinishing);
        assertTrue(MemberApiServer.accounts.get("ann@example.com").getBoolean("password_reset_sent"));
    }

    @Test
    public void logoutFromMoreTabEndsSession() throws Exception {
        Jobs.signIn();
        // The token is read before logging out so the server map can be checked for it afterwards.
        String token = MemberPrefs.getMemberString(context, MemberPrefs.tokenKey, "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        click(main, R.id.main_tab_more);
        // llMbLogout is only clicked after the More tab is selected.
        click(main, R.id.llMbLogout);
        assertEquals(LoginActivity2.class.getName(), nextStarted(main).getComponent().getClassName());
        // Logout removes the session on the server as well as on the device.
        assertFalse(MemberApiServer.tokens.containsKey(token));
        assertEquals("", MemberPrefs.getMemberString(context, MemberPrefs.tokenKey, null));
    }
}
