package unnamed;

import android.graphics.Bitmap;

/**
 * Keeps the thumbnail only when the result exists, has one and is loaded. It then posts the view
 * change to the holder's handler.
 */
final class SentImageLoadTask implements Runnable {
	ImageSentViewHolder owner;
	ImageItem result;
	
	SentImageLoadTask(ImageSentViewHolder owner, ImageItem result)
	{
		this.owner = owner;
		this.result = result;
	}
	
	@Override
	public final void run() {
		Bitmap thumbnail = null;
		if (result != null && result.thumbnail != null && result.loaded)
			thumbnail = result.thumbnail;
		
		owner.handler.post(new SentImageSetTask(this, thumbnail));
	}
}
