/*
 * Caches the date, title and detail views of one schedule row; ScheduleAdapter fills and tags it.
 */
package unnamed;

import android.widget.TextView;

final class ScheduleViewHolder {

    final ScheduleAdapter owner;

    TextView dateView;

    TextView titleView;

    TextView detailView;

    ScheduleViewHolder(ScheduleAdapter adapter) {
        owner = adapter;
    }
}
