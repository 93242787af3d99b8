/*
 * Shows the splash image and the app version, then on every resume checks whether any Wi-Fi or
 * mobile network is connected. If one is, CheckLoginRunnable is posted to run after splashDelayMs.
 * If none is, a non-cancelable MessageDialog is shown with a cancel button wired to
 * DismissAndResumeListener and a confirm button wired to DismissAndFinishListener. The dialog is
 * dismissed and dropped on pause, so the next resume without a network builds a fresh one.
 * disableStrictMode is a static helper that other activities also call from onCreate.
 */
package vn.elvefen.gongyi_member.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import unnamed.CheckLoginRunnable;
import unnamed.DismissAndFinishListener;
import unnamed.DismissAndResumeListener;
import unnamed.MessageDialog;
import unnamed.WifiStateReceiver;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import vn.elvefen.gongyi_member.R;

/**
 * Show Splash Screen, check Internet Connection
 */
public class SplashActivity2 extends BaseActivity {
    private final String tag = "SplashActivity2";
    private TextView versionText;
    /**
     * Static so other code can reach it. It is set to a WifiStateReceiver built with this activity
     * in onCreate and nulled in onDestroy.
     */
    public static BroadcastReceiver wifiReceiver;
    private final int splashDelayMs = 3000;
    private MessageDialog progressDialog;
    private int foregroundState;

    public static MessageDialog getProgressDialog(SplashActivity2 activity) {
        return activity.progressDialog;
    }

    /**
     * Finds StrictMode and its ThreadPolicy.LAX by reflection and installs LAX as the current
     * thread's policy, which turns off its thread checks. Any lookup or invocation failure is
     * swallowed, so callers never see an exception.
     */
    public static void disableStrictMode() {
        try {
            Class<?> strictMode = Class.forName("android.os.StrictMode");
            Class<?> threadPolicyClass = Class.forName("android.os.StrictMode$ThreadPolicy");

            Field laxField = threadPolicyClass.getField("LAX");
            // LAX is a static field, so get is passed a null instance.
            Object threadPolicyObj = laxField.get(null);

            Method method_setThreadPolicy = strictMode.getMethod("setThreadPolicy", threadPolicyClass);

            // setThreadPolicy is static, so invoke also takes a null receiver.
            method_setThreadPolicy.invoke(null, threadPolicyObj);
        } catch (Exception e) {
            // do nothing
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        versionText = (TextView) findViewById(R.id.textView_version);
        versionText.setVisibility(View.VISIBLE);

        ImageView splashImg = (ImageView) findViewById(R.id.imgSplash);
        // Clearing the view first cancels any load still pending on it. The drawable is then
        // loaded without disk caching and cross-faded in.
        Glide.clear(splashImg);
        Glide.with(this).load(Integer.valueOf(R.drawable.img_splash)).diskCacheStrategy(DiskCacheStrategy.NONE).crossFade().into(splashImg);

        disableStrictMode();

        wifiReceiver = new WifiStateReceiver(this);

        try {
            // Flag 0 requests no extra package data, and only versionName is read. On failure the
            // label keeps its layout text.
            PackageInfo info = getPackageManager().getPackageInfo(this.getPackageName(), 0);
            versionText.setText(getString(R.string.version_app) + " " + info.versionName);
        } catch (Exception e) {
            // do nothing
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Nulling the field after dismissing means onResume builds a new dialog instead of reusing
        // a dismissed one.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * check connection
     */
    @Override
    public void onResume() {
        super.onResume();

        ConnectivityManager connectionManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] infos = connectionManager.getAllNetworkInfo();

        boolean isWifi = false;
        boolean isMobile = false;

        // Only a network that matches the type name, ignoring case, and is connected counts. For
        // example, a disconnected Wi-Fi entry plus a connected mobile entry still passes.
        for (NetworkInfo info : infos) {
            if (info.getTypeName().equalsIgnoreCase("WIFI")) {
                if (info.isConnected())
                    isWifi = true;
            }

            if (info.getTypeName().equalsIgnoreCase("MOBILE")) {
                if (info.isConnected())
                    isMobile = true;
            }
        }

        if (isWifi || isMobile) {
            // The Handler binds to the main thread's looper and runs CheckLoginRunnable after 3000
            // ms.
            new Handler().postDelayed(new CheckLoginRunnable(this), splashDelayMs);
        } else {
            progressDialog = new MessageDialog(this, 0);
            progressDialog.setTitle(this.getResources().getString(R.string.error_text_title));
            progressDialog.setMessage(this.getResources().getString(R.string.error_text_message));

            progressDialog.setCancelText(getString(R.string.no));
            progressDialog.setConfirmText(getString(R.string.yes));

            // Back presses do not close the dialog, so the user must choose one of its two
            // buttons.
            progressDialog.setCancelable(false);

            progressDialog.cancelButton.setOnClickListener(new DismissAndResumeListener(this));
            progressDialog.confirmButton.setOnClickListener(new DismissAndFinishListener(this));

            progressDialog.show();
        }
    }

    @Override
    protected void onStop() {
        foregroundState = 0;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Drops the static reference to the receiver, which was built with this activity, so it
        // does not keep the activity reachable after destruction.
        wifiReceiver = null;
        super.onDestroy();
    }
}
