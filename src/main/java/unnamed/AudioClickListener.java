/*
 * Handles a tap on a received voice row: unless the chat activity reports input as active, it asks
 * that activity to play the message with the holder's context, avatar and text views.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.ChatDoctorActivity2;

final class AudioClickListener implements View.OnClickListener {
	final AudioReceivedViewHolder owner;
	final SyncRecord message;

	AudioClickListener(AudioReceivedViewHolder owner, SyncRecord message) {
		this.owner = owner;
		this.message = message;
	}
	
	@Override
	public final void onClick(View v){
		if (!((ChatDoctorActivity2) owner.context).inputActive)
			((ChatDoctorActivity2) owner.context).playVoiceMessage(
					message, owner.context, owner.avatarView,
					owner.contentView);
		
	}
}
