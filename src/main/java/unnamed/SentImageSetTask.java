/*
 * Runs on the thread of the holder's Handler and sets the sent image view to the loaded thumbnail,
 * or to the expired image when SentImageLoadTask found none it could use.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.graphics.Bitmap;

final class SentImageSetTask implements Runnable {
	final Bitmap bitmap;
	final SentImageLoadTask owner;
	
	SentImageSetTask(SentImageLoadTask owner, Bitmap bitmap)
	{
		this.owner = owner;
		this.bitmap = bitmap;
	}
	
	@Override
	public final void run() {
		if(bitmap != null)
			owner.owner.imageView.setImageBitmap(bitmap);
		else
			owner.owner.imageView.setImageResource(R.drawable.ic_chat_img_expired);
	}
}
