/*
 * Groups one row's title, subtitle, date and avatar views for a DateAdapter; the constructor only
 * records the owner, so the view fields start null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ListItemHolder {

    final DateAdapter owner;

    TextView titleView;

    TextView subtitleView;

    TextView dateView;

    ImageView avatarView;

    ListItemHolder(DateAdapter adapter) {
        owner = adapter;
    }
}
