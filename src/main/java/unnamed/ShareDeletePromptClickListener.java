package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.R;

/**
 * Opens a confirmation dialog for removing the share shown in this row.
 */
final class ShareDeletePromptClickListener implements View.OnClickListener {
    final LifecareListAdapter adapter;
    final ShareListEntry share;
    final int position;

    ShareDeletePromptClickListener(LifecareListAdapter adapter, ShareListEntry share, int position) {
        this.adapter = adapter;
        this.share = share;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Both values are trimmed. The email is what gets sent to removeMemberShareList, and the title is
        // only displayed.
        String title = this.share.getFullName().toString().trim();
        String sharedEmail = this.share.sharedEmail.toString().trim();
        MessageDialog dialog = new MessageDialog(this.adapter.context, 0);
        dialog.setTitle(title);
        dialog.setMessage(this.adapter.context.getString(R.string.msg_share_delete_confirm));
        dialog.setCancelText(this.adapter.context.getString(R.string.btn_cancel));
        dialog.setConfirmText(this.adapter.context.getString(R.string.btn_delete));
        // The dialog's confirmButton ("Delete") removes the share, and its cancelButton only dismisses.
        dialog.confirmButton.setOnClickListener(new ShareDeleteClickListener(this.adapter, sharedEmail, this.position, dialog));
        dialog.cancelButton.setOnClickListener(new ShareDeleteCancelListener(this.adapter, dialog));
        dialog.show();
    }
}
