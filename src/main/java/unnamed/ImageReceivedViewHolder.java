/*
 * Binds a received image row and chooses its picture from the message's extra and age. An empty
 * extra gives a placeholder or the expired image, by minutes since timestamp. "-1" gives the
 * expired image. Any other value is taken as a file path: its 500 px thumbnail is read from
 * ChatThumbnailCache and handed to ReceivedImageLoadTask on a new thread.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ImageReceivedViewHolder implements MessageViewHolder {

	private static final String TAG = ImageReceivedViewHolder.class.getName();

	private View view;
	ImageView imageView;
	private TextView timeView;
	Context context;
	/**
	 * Created in the constructor, so it is tied to the looper of the thread that builds the
	 * holder.
	 */
	Handler handler;

	public ImageReceivedViewHolder(Context context, View v) {
		this.context = context;
		this.view = v;
		this.imageView = (ImageView) v.findViewById(R.id.image);
		this.timeView = (TextView) v.findViewById(R.id.time);
		this.handler = new Handler();
	}

	@Override
	public final void bind(SyncRecord message, boolean compact) {
		
		if (message.time == 0)
			timeView.setVisibility(View.GONE);
		else {
			timeView.setVisibility(View.VISIBLE);
			CharSequence time = DateFormatter.format(message.time, "HH:mm");
			timeView.setText(time);
		}
		
		if (message.extra == null || TextUtils.isEmpty(message.extra)) {
			// No image reference yet: after 10 minutes it is stored as expired,
			// between 7 and 10 minutes the message state is set to -1
			long span = System.currentTimeMillis() - message.timestamp;
			// Example: a message 12 minutes old is past 600000 ms, so it shows expired and
			// ExpireImageTask stores extra "-1". One 8 minutes old only gets state -1 in memory.
			// One 3 minutes old shows the launcher icon.
			if (System.currentTimeMillis() - message.timestamp >= 10 * 60 * 1000) {
				imageView.setImageResource(R.drawable.ic_chat_img_expired);
				new Thread(new ExpireImageTask(this, message)).start();
			} else if (span >= 7 * 60 * 1000 && span < 10 * 60 * 1000) {
				message.state = -1;
				imageView.setImageResource(R.drawable.ic_chat_img_expired);
			} else {
				imageView.setImageResource(R.drawable.ic_launcher);
			}
		} else if (message.extra.equalsIgnoreCase("-1")) {
			imageView.setImageResource(R.drawable.ic_chat_img_expired);
		} else {
			ThumbnailRequest labelCode = new ThumbnailRequest();
			labelCode.sizePx = 500;
			labelCode.messageKey = message.key;
			labelCode.filePath = message.extra;
			ImageItem result = ChatThumbnailCache.load(labelCode);
			new Thread(new ReceivedImageLoadTask(this, result)).start();
		}

		// With state -1 set above, this listener's state-4 check makes taps on expired rows do
		// nothing.
		imageView.setOnClickListener(new ImageClickListener(this, message));
	}
}
