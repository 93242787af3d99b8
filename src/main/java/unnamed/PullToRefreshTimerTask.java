/*
 * Timer task that, unless the list view's state is 3, sends message 1000 to the view's handler,
 * moving the work off the Timer thread to the handler's thread.
 */
package unnamed;

import android.os.Message;

import java.util.TimerTask;

import vn.elvefen.gongyi_member.view.PullToRefreshListView;

public final class PullToRefreshTimerTask extends TimerTask
{

    final PullToRefreshListView view;

    public PullToRefreshTimerTask(PullToRefreshListView view)
    {
        super();
        this.view = view;
    }

    @Override
    public void run()
    {
        if(PullToRefreshListView.getState(view) != 3){
            Message msg = Message.obtain();
            msg.what = 1000;
            PullToRefreshListView.getHandler(view).sendMessage(msg);
        }
    }
}
