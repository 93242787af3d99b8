package unnamed;

import android.graphics.Bitmap;

/**
 * Uses the thumbnail only when the result exists, has one and is loaded. It then posts to the
 * holder's handler so the view is changed on that handler's thread.
 */
final class ReceivedImageLoadTask implements Runnable {
	 ReceivedImageLoadTask(ImageReceivedViewHolder owner, ImageItem result){
		this.owner = owner;
		this.result = result;
	}
	final ImageReceivedViewHolder owner;
	final ImageItem result;
	@Override
	public final void run() {
		Bitmap thumbnail = null;
		if (result != null && result.thumbnail != null
				&& result.loaded)
			thumbnail = result.thumbnail;
		
		owner.handler.post(new ReceivedImageSetTask(this, thumbnail));
		
	}	
}
