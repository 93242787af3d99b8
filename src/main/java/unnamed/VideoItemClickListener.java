/*
 * A click listener for a video entry that reads the VideoItem stored as the clicked view's tag and
 * opens YoutubePlayerActivity with its video id under the key key.video.id.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import vn.elvefen.gongyi_member.activity.HeathyTubeActivity;
import vn.elvefen.gongyi_member.activity.YoutubePlayerActivity;

public final class VideoItemClickListener implements View.OnClickListener {

    final HeathyTubeActivity activity;

    public VideoItemClickListener(HeathyTubeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The clicked view must carry a VideoItem as its tag; any other tag makes this cast throw.
        VideoItem videoItem = (VideoItem) v.getTag();

        Intent intent = new Intent(activity, YoutubePlayerActivity.class);
        intent.putExtra("key.video.id", videoItem.videoId);
        activity.startActivity(intent);
    }
}
