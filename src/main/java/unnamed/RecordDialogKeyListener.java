/*
 * Back-key handler for the recording dialog. It discards the file of a recording in progress, then
 * closes whichever record window is set and stops the progress updates and the recorder.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class RecordDialogKeyListener implements DialogInterface.OnKeyListener {

	final RecordPopupWindow owner;

	public RecordDialogKeyListener(RecordPopupWindow o) {
		owner = o;
	}

	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

			// getState is static, so the check below reads the state shared by all recorders.
			RecordPopupWindow rpw = owner;
			// 2: recording
			if (rpw.recorder.getState() == 2) {
				// The file is deleted and the recorder reset only when the file exists.
				if (rpw.recorder.getFile() != null && rpw.recorder.getFile().exists()) {
					rpw.recorder.getFile().delete();
					rpw.recorder.reset();
				}
			}

			if (rpw.popupWindow != null) {
				rpw.popupWindow.dismiss();
				rpw.handler.removeCallbacks(rpw.progressTask);
				rpw.recorder.stop();
			}
			if (rpw.recordDialog != null) {
				rpw.recordDialog.dismiss();
				rpw.handler.removeCallbacks(rpw.progressTask);
				rpw.recorder.stop();
			}

		}
		// Returns false even for Back, so the key is not consumed and default handling still runs.
		return false;
	}

}
