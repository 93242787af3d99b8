/*
 * Opens the preview of a received image only when input is not active, the message state is 4 and
 * extra is non-empty; any other tap does nothing.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import vn.elvefen.gongyi_member.activity.ChatDoctorActivity2;

final class ImageClickListener implements View.OnClickListener {
	final ImageReceivedViewHolder owner;
	final SyncRecord message;

	ImageClickListener(ImageReceivedViewHolder owner, SyncRecord message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public final void onClick(View v) {
		if(!((ChatDoctorActivity2) owner.context).inputActive
				&& message.state == 4
				&& message.extra != null && !TextUtils.isEmpty(message.extra))
			((ChatDoctorActivity2) owner.context).showImagePreview(message);
	}
}
