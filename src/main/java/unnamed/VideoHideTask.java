/*
 * Deferred seek, run after the seek bar is released. It polls every 100 ms until 300 ms have
 * passed since the last release time in seekTarget. It then seeks to the bar's progress, resumes
 * playback, clears dragging and restarts progress updates with message 2.
 */
package unnamed;

import android.os.Handler;

import vn.elvefen.gongyi_member.view.VideoControllerView;

/**
 * The Class VideoHideTask.
 */
public final class VideoHideTask implements Runnable
{
    final VideoControllerView view;

    private final Handler handler;

    VideoHideTask(VideoControllerView view, Handler handler)
    {
        this.view = view;
        this.handler = handler;
    }

    @Override
    public void run()
    {
        // checking for inactive time
        if ((System.currentTimeMillis() - view.seekTarget) >= 300L)
        {
            // Resetting seekTarget to -1 lets the next release schedule a new task.
            view.seekTarget = -1L;
            if (handler != null)
            {
                VideoControllerView.getMediaController(view).seekTo(
                        VideoControllerView.getSeekBarProgress(view));
                VideoControllerView.getMediaController(view).start();
                VideoControllerView.setDragging(view, false);
                VideoControllerView.getUpdatedProgress(view);
                VideoControllerView.refreshPlayPause(view);
                handler.sendEmptyMessage(2);
            }
        }
        else
        {
            handler.postDelayed(this, 100L);
        }
    }
}
