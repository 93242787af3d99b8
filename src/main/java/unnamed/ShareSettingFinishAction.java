/*
 * Action that closes the share setting screen when performed, exposing finish() through the
 * ActionCallback interface.
 */
package unnamed;

import vn.elvefen.gongyi_member.lifecare.ShareSettingLifeCare;

public final class ShareSettingFinishAction implements ActionCallback {
    final ShareSettingLifeCare activity;

    public ShareSettingFinishAction(ShareSettingLifeCare activity) {
        this.activity = activity;
    }

    @Override
    public final void perform() {
        this.activity.finish();
    }
}
