package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.AdvanceActivity;

/**
 * Confirm button of the second settings dialog: closes the dialog and refreshes the second summary.
 */
public final class SecondSettingListener implements View.OnClickListener {
   final AdvanceActivity activity;
   final SettingsDialog dialog;

   public SecondSettingListener(AdvanceActivity activity, SettingsDialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
      this.dialog.dismiss();
      AdvanceActivity.updateSummary(this.activity, 1);
    }
}
