/*
 * Seek bar listener for VideoControllerView. Touching the bar pauses playback and stops progress
 * updates. Releasing it records the release time and, if no deferred seek is pending, schedules a
 * VideoHideTask that applies the seek once releases stop.
 */
package unnamed;

import android.widget.SeekBar;

import vn.elvefen.gongyi_member.view.VideoControllerView;

public final class VideoSeekBarListener implements SeekBar.OnSeekBarChangeListener
{

    final VideoControllerView view;

    public VideoSeekBarListener(VideoControllerView view)
    {
        this.view = view;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser)
    {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {
        VideoControllerView.setDragging(view, true);
        VideoControllerView.getHandler(view)
                .removeMessages(2);
        VideoControllerView.getMediaController(view).pause();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {
        new StringBuilder().append("onStopTrackingTouch: ").append(seekBar.getMax());

        // A seekTarget of -1 means no task is pending; each later release only moves the time
        // forward, which delays the pending task.
        if (view.seekTarget == -1L)
        {
            VideoControllerView.getHandler(view)
                    .postDelayed(new VideoHideTask(view, VideoControllerView.getHandler(view)), 100L);
        }
        view.seekTarget = System.currentTimeMillis();
    }
}
