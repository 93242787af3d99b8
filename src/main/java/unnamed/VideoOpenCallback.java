/*
 * Receives a video URL and opens VideoViewActivity from the profile screen, passing the URL as an
 * extra under AppConfig.extraUrlKey.
 */
package unnamed;

import android.content.Intent;

import vn.elvefen.gongyi_member.activity.DoctorProfileActivity2;
import vn.elvefen.gongyi_member.activity.VideoViewActivity;

public final class VideoOpenCallback
        implements StringValueCallback {
    final DoctorProfileActivity2 activity;

    public VideoOpenCallback(DoctorProfileActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onValue(String url) {
        Intent intent = new Intent(this.activity, VideoViewActivity.class);
        intent.putExtra(AppConfig.extraUrlKey, url);
        this.activity.startActivity(intent);
    }
}
