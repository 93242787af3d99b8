/*
 * Shows a title-less info dialog built from the dialog_ree_info layout on each click. It stores
 * the dialog's extra_view in the activity as the title view and sets that view's text from a
 * string resource.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import vn.elvefen.gongyi_member.activity.CalculatorREEActivity;

public final class ReeInfoDialogClickListener implements View.OnClickListener {
    final CalculatorREEActivity activity;

    public ReeInfoDialogClickListener(CalculatorREEActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
		final Dialog dialog = new Dialog(activity);
		// Requested before setContentView, since window features cannot be requested after content
		// is added.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setContentView(R.layout.dialog_ree_info);

		CalculatorREEActivity.setTitleView(activity, (TextView)dialog.findViewById(R.id.extra_view));
		CalculatorREEActivity.getTitleView(activity).setText(activity.getResources().getString(R.string.ree_info_title_view));
		dialog.show();
	}
}
