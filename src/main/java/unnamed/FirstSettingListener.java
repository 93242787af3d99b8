package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.AdvanceActivity;

/**
 * Confirm button of the first settings dialog: closes the dialog and refreshes the first summary.
 */
public final class FirstSettingListener implements View.OnClickListener {
   final AdvanceActivity activity;
   final SettingsDialog dialog;

   public FirstSettingListener(AdvanceActivity activity, SettingsDialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
      this.dialog.dismiss();
      AdvanceActivity.updateSummary(this.activity, 0);
    }
}
