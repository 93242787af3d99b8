/*
 * Stop button of a RecordPopupWindow: it closes the recording dialog, then tells the dismiss
 * listener, if one is set, that the recording has finished.
 */
package unnamed;

import android.view.View;

public final class RecordButtonClickListener implements View.OnClickListener {

	final RecordPopupWindow owner;

	public RecordButtonClickListener(RecordPopupWindow o) {
		owner = o;
	}

	@Override
	public final void onClick(View view) {
		// The recording is stopped before listeners hear onRecordFinished.
		owner.dismissDialog();
		if (owner.dismissListener != null) {

			owner.dismissListener.onRecordFinished();

		}
	}

}
