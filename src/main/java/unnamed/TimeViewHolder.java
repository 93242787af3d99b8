/*
 * Binds a date separator row. It joins two formatted parts of message.time with a space: the date
 * with year, then the weekday name.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

public final class TimeViewHolder implements MessageViewHolder {

	private Context context;
	private View view;

	private TextView textView;

	public TimeViewHolder(Context context, View view) {
		this.context = context;
		this.view = view;

		textView = (TextView) view.findViewById(R.id.time_text);
	}

	@Override
	public final void bind(SyncRecord message, boolean compact) {
		// Locale.US only governs the joining format; each part is formatted by DateUtils for the
		// given context.
		String text = String.format(Locale.US, "%s %s",
				DateUtils.formatDateTime(context, message.time,
						DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR),
				DateUtils.formatDateTime(context, message.time,
						DateUtils.FORMAT_SHOW_WEEKDAY));
		textView.setText(text);
	}
}
