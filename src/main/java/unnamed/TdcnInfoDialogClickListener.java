/*
 * Shows a title-less info dialog from the dialog_ree_info layout on each click. It stores the
 * dialog's note_view and extra_view in the activity through setNoteView and setTdcnView. It then
 * shows the note view and fills the extra view from a string resource.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import vn.elvefen.gongyi_member.activity.CalculatorTDCNActivity;

public final class TdcnInfoDialogClickListener implements View.OnClickListener {
	final CalculatorTDCNActivity activity;

    public TdcnInfoDialogClickListener(CalculatorTDCNActivity activity) {
        this.activity = activity;
    }
	
	@Override
	public final void onClick(View v) {
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setContentView(R.layout.dialog_ree_info);
		
		CalculatorTDCNActivity.setNoteView(activity, (TextView)dialog.findViewById(R.id.note_view));
		// Visibility is set explicitly, so the note shows no matter how the layout declares it.
		CalculatorTDCNActivity.getNoteView(activity).setVisibility(View.VISIBLE);
		
		CalculatorTDCNActivity.setTdcnView(activity, (TextView)dialog.findViewById(R.id.extra_view));
		CalculatorTDCNActivity.getTdcnView(activity).setText(activity.getResources().getString(R.string.tdcn_info_tdcn_view));
		dialog.show();
	}
}
