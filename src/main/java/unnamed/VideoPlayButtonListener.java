/*
 * Click listener that toggles play or pause through the controller view's media controller.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.view.VideoControllerView;

public final class VideoPlayButtonListener implements View.OnClickListener
{
    final VideoControllerView view;

    public VideoPlayButtonListener(VideoControllerView view)
    {
        this.view = view;
    }

    @Override
    public void onClick(View view)
    {
        VideoControllerView.getMediaController(this.view).togglePlayback();
    }
}
