/*
 * About screen. It shows the about layout, loads the logo drawable with Glide, and writes the
 * app_version label followed by the package versionName.
 */
package vn.elvefen.gongyi_member.activity;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;

import vn.elvefen.gongyi_member.R;

public class AboutActivity2 extends BaseActivity {
    LinearLayout aboutLayout;
    TextView versionText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about2);
        this.aboutLayout = (LinearLayout) findViewById(R.id.about_layout);
        aboutLayout.setVisibility(View.VISIBLE);
        this.versionText = (TextView) findViewById(R.id.aboutVersion);
        versionText.setVisibility(View.VISIBLE);

        ImageView view = (ImageView) findViewById(R.id.imageAbout);
        // Cancels any load still pending on this ImageView before a new one starts.
        Glide.clear(view);
        // The drawable resource is not written to Glide's disk cache; crossFade fades it in.
        Glide.with(this).load(Integer.valueOf(R.drawable.vector_logo)).diskCacheStrategy(DiskCacheStrategy.NONE).crossFade().into(view);

        // If the package lookup fails, the exception is swallowed and the version text keeps its
        // layout value.
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            versionText.setText(getString(R.string.app_version) + " " + version);
        } catch (Exception e) {

        }
    }
}
