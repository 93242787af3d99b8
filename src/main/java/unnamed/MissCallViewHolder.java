/*
 * Binds a missed call row, which shows only a time: the message time is formatted as HH:mm, or the
 * time view is hidden when the time is zero.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

public final class MissCallViewHolder implements MessageViewHolder {
	private Context context;
	private View view;

	private TextView timeView;

	public MissCallViewHolder(Context context, View view) {
		this.context = context;
		this.view = view;

		timeView = (TextView) view.findViewById(R.id.time);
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

	}

}
