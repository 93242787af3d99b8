/*
 * Runnable that refreshes the main screen's badge only when MainActivity.getUnreadCount returns
 * more than zero; a count of zero or below leaves the badge untouched.
 */
package unnamed;

import vn.elvefen.gongyi_member.activity.MainActivity;

public final class AutoRefreshTask implements Runnable {
    public AutoRefreshTask(MainActivity paramMainActivity) {
        this.activity = paramMainActivity;
    }

    public final void run() {
        if (MainActivity.getUnreadCount(activity) > 0) {
            MainActivity.refreshBadge(activity);
        }
    }

    final MainActivity activity;
}
