/*
 * Binds a received voice message to its row. It shows or hides the time, shows the label in plain
 * black text and tags the container with the message. It then gives the container a fresh
 * AudioClickListener, which reads this holder's context, avatarView and contentView fields.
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

public final class AudioReceivedViewHolder implements MessageViewHolder {

	private View view;

	TextView contentView;

	private TextView timeView;

	private LinearLayout container;

	ImageView avatarView;

	Context context;

	public AudioReceivedViewHolder(Context context, View view) {
		this.context = context;
		this.view = view;

		contentView = (TextView) view.findViewById(R.id.text);
		timeView = (TextView) view.findViewById(R.id.time);
		container = (LinearLayout) view.findViewById(R.id.container);

		avatarView = (ImageView) view.findViewById(R.id.voice_avatar);
	}

	@Override
	public final void bind(SyncRecord message, boolean compact) {
		// A time of zero means no timestamp, so the view is hidden rather than formatted.
		if (message.time == 0)
			timeView.setVisibility(View.GONE);
		else {
			timeView.setVisibility(View.VISIBLE);
			CharSequence time = DateFormatter.format(message.time, "HH:mm");
			timeView.setText(time);
		}

		container.setTag(R.id.content, message);
		container.setTag(R.id.popmenu, 32);

		contentView.setTextColor(Color.BLACK);
		contentView.setTypeface(null, Typeface.NORMAL);
		contentView.setText(message.label);

		// A new listener on each bind makes a tap play the message bound now, not one from an
		// earlier use of the recycled row.
		container.setOnClickListener(new AudioClickListener(this, message));
	}

}
