/*
 * Action callback that finishes the news screen when performed, without setting a result for the
 * caller.
 */
package unnamed;

import vn.elvefen.gongyi_member.activity.NewsActivity;

public final class CloseNewsCallback implements ActionCallback {
    public CloseNewsCallback(NewsActivity paramNewsActivity) {
        this.activity = paramNewsActivity;
    }

    public final void perform() {
        activity.finish();
    }

    final NewsActivity activity;
}
