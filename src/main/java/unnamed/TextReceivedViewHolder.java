/*
 * Binds a received text row: it shows the label in plain black text, then formats the time as
 * HH:mm or hides it when the time is zero. Color and typeface are set on every bind, so a recycled
 * row does not keep styling from an earlier message.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

public final class TextReceivedViewHolder implements MessageViewHolder {
	private Context context;
	private View view;

	private TextView contentView;
	private TextView timeView;

	public TextReceivedViewHolder(Context context, View view) {
		this.context = context;
		this.view = view;

		contentView = (TextView) view.findViewById(R.id.text);
		timeView = (TextView) view.findViewById(R.id.time);
	}

	@Override
	public final void bind(SyncRecord message, boolean compact) {
		contentView.setText(message.label);
		contentView.setTextColor(Color.BLACK);
		contentView.setTypeface(null, Typeface.NORMAL);
		
		if (message.time == 0)
			timeView.setVisibility(View.GONE);
		else {
			timeView.setVisibility(View.VISIBLE);
			CharSequence time = DateFormatter.format(message.time, "HH:mm");
			timeView.setText(time);
		}

	}

}
