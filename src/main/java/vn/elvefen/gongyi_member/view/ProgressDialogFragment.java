/*
 * Shows a non-cancelable, indeterminate progress dialog whose title and message come from the
 * title and message entries of the fragment's arguments. Those arguments must be set before the
 * dialog is created.
 */
package vn.elvefen.gongyi_member.view;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import unnamed.ProgressDialogKeyListener;

public class ProgressDialogFragment extends DialogFragment {
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		String title = getArguments().getString("title");
		String message = getArguments().getString("message");
		ProgressDialog dialog = new ProgressDialog(getActivity());
		dialog.setTitle(title);
		dialog.setMessage(message);
		dialog.setIndeterminate(true);
		dialog.setCancelable(false);
		// The fragment flag is cleared as well, because DialogFragment reapplies its own
		// cancelable setting to the dialog and would otherwise undo the line above.
		setCancelable(false);
		dialog.setOnKeyListener(new ProgressDialogKeyListener(this));
		return dialog;
	}
}
