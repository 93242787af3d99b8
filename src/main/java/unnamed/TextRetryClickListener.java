/*
 * On tap, asks the chat activity to save the failed text message in the background. It then shows
 * the sending text and icon on the retry label and disables it. Further taps are ignored until
 * TextSentViewHolder.bind enables the label again for a state of -1.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.view.View;

import vn.elvefen.gongyi_member.activity.ChatDoctorActivity2;

final class TextRetryClickListener implements View.OnClickListener {

    final TextSentViewHolder owner;
    
	final SyncRecord message;

	TextRetryClickListener(TextSentViewHolder owner, SyncRecord message) {
		this.owner = owner;
		this.message = message;
	}
	
    @Override
    public void onClick(View v) {
        ((ChatDoctorActivity2) owner.context).saveMessageInBackground(message);

        owner.retryView.setText(owner.context.getResources().getString(R.string.sending));
        owner.retryView.setTextColor(owner.context.getResources().getColor(R.color.bittersweet));
        owner.retryView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chat_sending, 0, 0, 0);
        
        owner.retryView.setEnabled(false);
    }
}
