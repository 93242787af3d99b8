/*
 * Opens the preview of a sent image when input is not active; unlike received images, state and
 * extra are not checked.
 */
package unnamed;

import android.view.View;

import vn.elvefen.gongyi_member.activity.ChatDoctorActivity2;

final class SentImageClickListener implements View.OnClickListener {
	final ImageSentViewHolder owner;
	final SyncRecord message;

	SentImageClickListener(ImageSentViewHolder owner, SyncRecord message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public final void onClick(View v) {
		if(!((ChatDoctorActivity2) owner.context).inputActive)
			((ChatDoctorActivity2) owner.context).showImagePreview(message);
	}
}
