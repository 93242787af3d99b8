/*
 * Click listener that toggles playback on the video controller view and then shows the controller.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.view.VideoControllerView;

public final class VideoControlsToggleListener implements View.OnClickListener
{
    final VideoControllerView view;

    public VideoControlsToggleListener(VideoControllerView view)
    {
        this.view = view;
    }

    @Override
    public void onClick(View view)
    {
        // this.view is the controller; the parameter named view is the clicked widget.
        VideoControllerView.togglePlayback(this.view);
        VideoControllerView.showController(this.view);
    }
}
