/*
 * Binds an outgoing call row, found by its call_out_time view: the message time is formatted as
 * HH:mm, or the view is hidden when the time is zero.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

public final class CallOutViewHolder implements MessageViewHolder {
	private Context context;
	private View view;

	private TextView timeView;

	public CallOutViewHolder(Context context, View view) {
		this.context = context;
		this.view = view;

		timeView = (TextView) view.findViewById(R.id.call_out_time);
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
