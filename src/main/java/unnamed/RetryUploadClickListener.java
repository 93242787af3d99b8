/*
 * On tap, asks the chat activity to save the failed image message in the background. It then
 * switches the retry label to the sending text and icon and disables it. Later taps are ignored
 * until ImageSentViewHolder.bind enables the label again for a state of -1.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.view.View;

import vn.elvefen.gongyi_member.activity.ChatDoctorActivity2;

final class RetryUploadClickListener implements View.OnClickListener {
	final ImageSentViewHolder owner;
	final SyncRecord message;

	RetryUploadClickListener(ImageSentViewHolder owner, SyncRecord message) {
		this.owner = owner;
		this.message = message;
	}
	
    @Override
    public final void onClick(View v) {
            ((ChatDoctorActivity2) owner.context).saveMessageInBackground(message);

            owner.retryView.setText(owner.context.getResources().getString(R.string.sending));
            owner.retryView.setTextColor(owner.context.getResources().getColor(R.color.bittersweet));
            owner.retryView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chat_sending, 0, 0, 0);
            
            owner.retryView.setEnabled(false);
    }
}
