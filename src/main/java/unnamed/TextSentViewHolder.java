/*
 * Binds a sent text row. It shows the label in plain black text and the HH:mm time, or hides the
 * time when it is zero. Each bind hides the retry label and avatar. A message with state -1 then
 * hides its time and shows an enabled retry label, whose TextRetryClickListener sends the message
 * again.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TextSentViewHolder implements MessageViewHolder {

	private View view;

	private ImageView avatarView;

	private TextView contentView;

	private TextView timeView;

	private LinearLayout container;

	TextView retryView;

	Context context;

	public TextSentViewHolder(Context context, View view) {
		this.context = context;
		this.view = view;

		this.avatarView = (ImageView) view.findViewById(R.id.sent_avatar);
		this.contentView = (TextView) view.findViewById(R.id.sent_text);
		this.timeView = (TextView) view.findViewById(R.id.sent_timestamp);
		this.container = (LinearLayout) view.findViewById(R.id.sent_container);
		this.retryView = (TextView) view.findViewById(R.id.text_send_status);
	}

	@Override
	public final void bind(SyncRecord message, boolean compact) {
		contentView.setText(message.label);
		contentView.setTextColor(Color.BLACK);
		contentView.setTypeface(null, Typeface.NORMAL);

		if (message.time == 0) {
			timeView.setVisibility(View.GONE);
		} else {
			timeView.setVisibility(View.VISIBLE);
			CharSequence time = DateFormatter.format(message.time, "HH:mm");
			timeView.setText(time);
		}

		// Both are hidden first because a recycled row may still show a retry label from an
		// earlier message.
		retryView.setVisibility(View.GONE);
		avatarView.setVisibility(View.GONE);

		if (message.state == -1) {
			// Undoes the disabling done by TextRetryClickListener when this row was last bound.
			retryView.setEnabled(true);

			timeView.setVisibility(View.GONE);

			retryView.setVisibility(View.VISIBLE);
			retryView.setText(context.getResources().getString(
					R.string.retry_upload));
			retryView.setTextColor(context.getResources().getColor(
					R.color.bittersweet));
			retryView.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.ic_chat_retry_button, 0, 0, 0);
			retryView.setOnClickListener(new TextRetryClickListener(this, message));
		}
	}

}
