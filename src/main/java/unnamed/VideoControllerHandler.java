/*
 * Handler for VideoControllerView. It holds the view weakly so queued messages do not keep it
 * alive, and it ignores messages once the view is gone or has no media controller. Code 2
 * refreshes progress and the play/pause state and, while playing, shown and not dragging, reposts
 * itself every 100 ms. Code 3 calls resetShowing and code 1 hides the controller.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

import vn.elvefen.gongyi_member.view.VideoControllerView;

public final class VideoControllerHandler extends Handler
{

    private final WeakReference<VideoControllerView> viewRef;

    public VideoControllerHandler(VideoControllerView view)
    {
        this.viewRef = new WeakReference<VideoControllerView>(view);
    }

    @Override
    public void handleMessage(Message msg)
    {
        VideoControllerView view = viewRef.get();

        if(view == null || VideoControllerView.getMediaController(view) == null)
        {
            return;
        }

        switch (msg.what)
        {
            case 2:
                VideoControllerView.getUpdatedProgress(view);

                VideoControllerView.refreshPlayPause(view);

                if (!VideoControllerView.isDragging(view) && VideoControllerView.isShowing(view)
                        && VideoControllerView.getMediaController(view).isPlaying())
                {
                    msg = obtainMessage(2);
                    sendMessageDelayed(msg, 100L);
                }
                break;

            case 3:
                VideoControllerView.resetShowing(view);
                break;

            case 1:
                VideoControllerView.hide(view);
                break;
        }
    }
}
