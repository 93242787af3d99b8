/*
 * Click handler for the button of the dialog shown by AppUtils.checkNetwork: it runs the optional
 * retry callback, then always dismisses the dialog.
 */
package unnamed;

import android.view.View;

final class ConfirmClickListener
    implements android.view.View.OnClickListener
{

    ConfirmClickListener(RetryAction callback, MessageDialog dialog)
    {
        this.callback = callback;
        this.dialog = dialog;
    }

	@Override
	public final void onClick(View v) {
		if(callback != null){
			callback.onRetry();
		}
		dialog.dismiss();
	}
	
	final RetryAction callback;
    final MessageDialog dialog;
}
