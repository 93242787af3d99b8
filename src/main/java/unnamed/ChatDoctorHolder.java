/*
 * Binds one chat record into a list row: the title, an optional time, a background for the other
 * side's messages and, for records in state -1, an end action that saves the chat.
 * ChatItemClickListener handles row clicks and ChatEndClickListener handles action clicks. Both
 * use this holder's context, badge, title and action views, so the context must be a
 * ChatDoctorActivity2.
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

public final class ChatDoctorHolder implements MessageViewHolder {
    Context context;
    private View itemView;

    // header
    private ImageView iconView;
    /**
     * Package-visible so that the click listeners can update these views.
     */
    ImageView badgeView;
    TextView titleText;
    private TextView timeText;

    // body
    private LinearLayout rootLayout;

    TextView actionText;

    public ChatDoctorHolder(Context context, View itemView) {
        this.context = context;
        this.itemView = itemView;

        // header
        iconView = (ImageView) itemView.findViewById(R.id.icon);
        badgeView = (ImageView) itemView.findViewById(R.id.badge);
        titleText = (TextView) itemView.findViewById(R.id.title);
        timeText = (TextView) itemView.findViewById(R.id.time);

        // body
        rootLayout = (LinearLayout) itemView.findViewById(R.id.layout);

        // action
        actionText = (TextView) itemView.findViewById(R.id.action);
    }

    @Override
    public final void bind(SyncRecord item, boolean user) {
        // cache data
        rootLayout.setTag(R.id.data, item);
        rootLayout.setTag(R.id.type, 32);
        // Title style and action visibility are reset on every bind, because a reused row can
        // still hold the previous record's state.
        titleText.setTextColor(Color.BLACK);
        titleText.setTypeface(null, Typeface.NORMAL);
        titleText.setText(item.label);
        actionText.setVisibility(View.GONE);

        // show or hide time
        if (item.time == 0) {
            timeText.setVisibility(View.GONE);
        } else {
            timeText.setVisibility(View.VISIBLE);
            String showTime = DateFormatter.format(item.time, "HH:mm");
            timeText.setText(showTime);
        }

        if (!user) {
            rootLayout.setBackgroundResource(R.drawable.bg_chat_doctor);
        }

        // click listener
        rootLayout.setOnClickListener(new ChatItemClickListener(this, item));
        iconView.setVisibility(View.GONE);

        // State -1 replaces the time with an enabled end action, whose listener saves the record
        // and marks the action as done.
        if (item.state == -1) {
            actionText.setEnabled(true);
            timeText.setVisibility(View.GONE);
            actionText.setVisibility(View.VISIBLE);
            actionText.setText(context.getResources().getString(R.string.end));
            actionText.setTextColor(context.getResources().getColor(R.color.green_15856e));
            actionText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_save, 0, 0, 0);
            actionText.setOnClickListener(new ChatEndClickListener(ChatDoctorHolder.this,
                    item));
        }
    }
}
