package vn.elvefen.gongyi_member;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import java.util.function.BooleanSupplier;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowNetworkInfo;
import stubs.MemberApiServer;
import stubs.ShadowFreePPJNI;
import unnamed.AppConfig;
import unnamed.MemberPrefs;
import vn.elvefen.gongyi_member.chat.service.FreePPReceiver;
import vn.elvefen.gongyi_member.chat.service.FreePPService;
import vn.elvefen.gongyi_member.activity.LoginActivity2;

/** What the job tests share: waiting for the member API's answers, and driving a screen as a user does. */
public final class Jobs {
    private Jobs() {}

    private static HealthyApplication lastApplication;

    /** The device is on Wi-Fi, as SplashActivity2's network check reads it: each network has its type name. */
    public static void connectWifi() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            ReflectionHelpers.setField(info, "mTypeName",
                    info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
    }

    /**
     * What a new app process starts with: no session flags left from an earlier test, the stand-ins
     * as new (Robolectric runs no resetter of a shadow that robolectric.properties names), Wi-Fi on, and the
     * deployment's AES key and IV (AppConfig.getAesKey/getAesIv), made up here, shared by the app and the member API.
     */
    public static void newProcess() throws Exception {
        // An earlier test's application, screens and requests are gone with its process: none hears this
        // process's FreePP events (a static Observable), and none of its pending requests answers here.
        ((java.util.Observable) ReflectionHelpers.getStaticField(FreePPReceiver.class, "observable")).deleteObservers();
        FreePPReceiver.addObserver((HealthyApplication) RuntimeEnvironment.getApplication());
        if (lastApplication != null && lastApplication != RuntimeEnvironment.getApplication()
                && lastApplication.requestQueue != null) {
            lastApplication.requestQueue.cancelAll(request -> true);
            lastApplication.requestQueue.stop();
        }
        lastApplication = (HealthyApplication) RuntimeEnvironment.getApplication();
        System.setProperty("member.api.aes.key", "made-up-aes-key!");
        System.setProperty("member.api.aes.iv", "made-up-aes-iv!!");
        MemberApiServer.start();
        MemberApiServer.reset();
        ShadowFreePPJNI.reset();
        HealthyApplication.logoutDone = false;
        AppConfig.freeppSession = null;
        FreePPService.resetInitialized();
        connectWifi();
    }

    /**
     * A member who has signed in and downloaded the setting lists: the member API stand-in
     * knows the account and its token, and the app has stored them as LoginActivity2 does.
     */
    public static JSONObject signIn() throws Exception {
        MemberApiServer.start();
        JSONObject account = MemberApiServer.addAccount("ann@example.com", "secret12", "Ann", "Lee");
        Context context = RuntimeEnvironment.getApplication();
        MemberPrefs.putMemberString(context, MemberPrefs.tokenKey, MemberApiServer.signIn("ann@example.com"));
        MemberPrefs.putMemberString(context, MemberPrefs.idKey, account.getString("id"));
        MemberPrefs.putMemberString(context, MemberPrefs.freeppAccountKey, account.getString("freepp_account"));
        LoginActivity2.saveAppSettings(Robolectric.buildActivity(Activity.class).get(), MemberApiServer.settings().toString());
        return account;
    }

    /**
     * The phone's media store. A camera intent with a file output (an app that targets SDK 28) has the
     * file scanned first; the scan answers with the file itself, as the camera then writes it.
     */
    public static void mediaStore() {
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
    }

    /**
     * A 1600 x 1200 picture in the gallery, served afresh at each open as the content resolver
     * does. Picked as an avatar or an X-ray it decodes at 100 x 75: 1/16, the largest halving that
     * keeps both sides above the 48 px asked for.
     */
    public static Uri galleryPhoto() {
        Uri uri = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
        return uri;
    }

    public static final class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String path, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            return out;
        }

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String s, String[] a) { return 0; }
    }

    /** Runs the FreePP service the app asked to start (the home tab does, with the profile loaded), until it is ready. */
    public static FreePPService runStartedService() {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null);
        FreePPService service = Robolectric.buildService(FreePPService.class, started[0]).create().startCommand(0, 1).get();
        waitFor(() -> MemberPrefs.getMemberBoolean(RuntimeEnvironment.getApplication(), "isReady", false));
        return service;
    }

    /** Runs the main looper until the condition holds (the server's answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the activity to start another screen, and returns that screen's intent. */
    static Intent nextStarted(Activity from) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the screen an intent names, as Android would. */
    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
