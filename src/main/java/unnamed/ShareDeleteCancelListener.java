/*
 * Cancel button of the share-removal confirmation that ShareDeletePromptClickListener opens; it
 * leaves the row and its share in the list.
 */
package unnamed;

import android.view.View;

/**
 * Only closes the dialog; nothing is sent.
 */
final class ShareDeleteCancelListener implements View.OnClickListener {
    final LifecareListAdapter adapter;
    final MessageDialog dialog;

    ShareDeleteCancelListener(LifecareListAdapter adapter, MessageDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
