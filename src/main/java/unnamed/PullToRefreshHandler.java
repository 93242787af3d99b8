/*
 * Handler for the pull-to-refresh list view. It holds the view through a WeakReference, so queued
 * messages do not keep it alive, and reacts only to code 1000 from PullToRefreshTimerTask.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

import vn.elvefen.gongyi_member.view.PullToRefreshListView;

public final class PullToRefreshHandler extends Handler{

    WeakReference<PullToRefreshListView> viewRef;

    public PullToRefreshHandler(PullToRefreshListView view){
        viewRef = new WeakReference<PullToRefreshListView>(view);
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1000)
        {
            PullToRefreshListView view = viewRef.get();
        }
    }
}
