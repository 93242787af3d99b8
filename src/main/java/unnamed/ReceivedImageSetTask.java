/*
 * Runs on the view holder's handler and shows the thumbnail passed in by ReceivedImageLoadTask, or
 * the expired-image drawable when that is null.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.graphics.Bitmap;

final class ReceivedImageSetTask implements Runnable{
	final ReceivedImageLoadTask owner;
	final Bitmap bitmap;
	 ReceivedImageSetTask(ReceivedImageLoadTask owner, Bitmap btm){
		this.owner = owner;
		this.bitmap = btm;
	}
	@Override
	public final void run() {
		if (bitmap != null)
			owner.owner.imageView.setImageBitmap(bitmap);
		else
			owner.owner.imageView.setImageResource(R.drawable.ic_chat_img_expired);
		
	}
}
