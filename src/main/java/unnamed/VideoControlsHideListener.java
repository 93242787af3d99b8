package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.view.VideoControllerView;

/**
 * The Class VideoControlsHideListener.
 */
public final class VideoControlsHideListener implements View.OnClickListener
{
    final VideoControllerView view;

    /**
     * Instantiates a new video controls hide listener.
     *
     * @param view the view
     */
    public VideoControlsHideListener(VideoControllerView view)
    {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // This click toggles fullscreen and then re-shows the controller, so the controls remain
        // visible.
        VideoControllerView.toggleFullscreen(view);
        VideoControllerView.showController(view);
    }
}
