/*
 * Binds a sent image row. It reads a 500 px thumbnail for the file path in extra and passes it to
 * SentImageLoadTask on a new thread. That task posts SentImageSetTask through this holder's
 * Handler, which sets the bitmap or the expired image. Each bind resets the time and retry views,
 * and a state of -1 shows an enabled retry label whose RetryUploadClickListener sends the message
 * again.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import vn.elvefen.gongyi_member.activity.ChatDoctorActivity2;

public final class ImageSentViewHolder implements MessageViewHolder {

	private View view;

	private ImageView avatarView;

	ImageView imageView;

	private TextView timeView;

	private LinearLayout container;

	TextView retryView;

	Context context;

    Handler handler;

	public ImageSentViewHolder(Context context, View view) {
		this.context = context;
		this.view = view;

		this.avatarView = (ImageView) view.findViewById(R.id.avatar);
		this.imageView = (ImageView) view.findViewById(R.id.iv_sendPicture);
		this.timeView = (TextView) view.findViewById(R.id.timestamp);
		this.container = (LinearLayout) view.findViewById(R.id.container);
		// The context must be a ChatDoctorActivity2, which also receives container clicks; any
		// other context fails this cast.
		this.container.setOnClickListener((ChatDoctorActivity2) context);

		this.retryView = (TextView) view.findViewById(R.id.text_send_status);

		this.handler = new Handler();
	}

	@Override
	public final void bind(SyncRecord message, boolean compact) {
		ThumbnailRequest labelCode = new ThumbnailRequest();
		labelCode.sizePx = 500;
		labelCode.messageKey = message.key;
		labelCode.filePath = message.extra;
		ImageItem result = ChatThumbnailCache.load(labelCode);
		new Thread(new SentImageLoadTask(this, result)).start();

		imageView.setOnClickListener(new SentImageClickListener(this, message));

		if (message.time == 0)
			timeView.setVisibility(View.GONE);
		else {
			timeView.setVisibility(View.VISIBLE);
			CharSequence time = DateFormatter.format(message.time, "HH:mm");
			timeView.setText(time);
		}

		// Both are hidden first because a recycled row may still show the retry label of an
		// earlier message.
		retryView.setVisibility(View.GONE);
		avatarView.setVisibility(View.GONE);

		if (message.state == -1) {
			// Undoes the disabling done by RetryUploadClickListener when this row was last bound.
			retryView.setEnabled(true);

			// A failed message hides its time while the retry label is shown.
			timeView.setVisibility(View.GONE);

			retryView.setVisibility(View.VISIBLE);
			retryView.setText(context.getResources().getString(
					R.string.retry_upload));
			retryView.setTextColor(context.getResources().getColor(
					R.color.bittersweet));
			retryView.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.ic_chat_retry_button, 0, 0, 0);
			retryView.setOnClickListener(new RetryUploadClickListener(this, message));
		}
	}

}
