/*
 * Sectioned adapter for the points-used list, built on AmazingAdapter's pinned-header list.
 * Sections are (title, entries) pairs, and list positions run through all entries in section
 * order, so each lookup walks the sections adding up their sizes. Each row shows an entry's title,
 * value and detail. Its icon, weight and points suffix are chosen by matching the title against
 * status strings. Headers show the title of the section that holds the position.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.foound.widget.AmazingAdapter;

import java.util.List;

import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.activity.DetailPointsUsedActivity;

public final class PointsUsedSectionAdapter extends AmazingAdapter {
   final DetailPointsUsedActivity activity;
    /**
     * Each pair holds a section title in first and its entries in second.
     */
    List<Pair<String, List<PointsEntry>>> sections;
    Context context;

    public PointsUsedSectionAdapter(DetailPointsUsedActivity activity, Context context, List sections) {
      this.activity = activity;
        this.sections = sections;
        this.context = context;
    }

    /**
     * Walks the sections with a running start offset. With sizes 2 and 3, position 3 falls in the
     * second section (offset 2) and returns that section's entry at index 1. Returns null for a
     * negative position or one at or past the total.
     */
    private PointsEntry getItemAt(int position) {
        int offset = 0;

        for (int i = 0; i < sections.size(); ++i) {
            if (position >= offset && position < offset + sections.get(i).second.size()) {
                return sections.get(i).second.get(position - offset);
            }
            offset += sections.get(i).second.size();
        }

        return null;
    }

    /**
     * Builds a new title array on every call, in section order.
     */
    private String[] getSectionTitles() {
        String[] titles = new String[sections.size()];
        for (int i = 0; i < sections.size(); ++i) {
            titles[i] = sections.get(i).first;
        }
        return titles;
    }

    @Override
    public final View getAmazingView(int position, View convertView, ViewGroup parent) {
        // Inflates a new row only when no recycled view is passed in.
        if (convertView == null) {
            convertView = this.activity.getLayoutInflater().inflate(R.layout.item_detail_points_used, null);
        }

        TextView titleView = (TextView) convertView.findViewById(R.id.tv_detailed_point_manner);
        TextView valueView = (TextView) convertView.findViewById(R.id.tv_detailed_point_count);
        TextView detailView = (TextView) convertView.findViewById(R.id.tv_detailed_point_tip);

        PointsEntry item = getItemAt(position);
        titleView.setText(item.title);
        valueView.setText(item.value);
        detailView.setText(item.detail);

        // Icon and typeface are reset on every bind because a recycled view may still carry the
        // bold text or a different icon from an earlier row.
        titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_list_triangle, 0, 0, 0);
        titleView.setTypeface(null, Typeface.NORMAL);
        detailView.setTypeface(null, Typeface.NORMAL);

        // Titles are matched trimmed and ignoring case against string resources; a fail title
        // loses its icon, and title and detail turn bold.
        if (titleView.getText().toString().trim().equalsIgnoreCase(this.activity.getResources().getString(R.string.detail_points_used_status_fail))) {
            titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            titleView.setTypeface(null, Typeface.BOLD);
            detailView.setTypeface(null, Typeface.BOLD);
        }

        if (titleView.getText().toString().trim().equalsIgnoreCase(this.activity.getResources().getString(R.string.detail_points_used_status_waiting))) {
            titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_clock, 0, 0, 0);
        }

        // For success, pending and processed titles, the points suffix string is added after a
        // space; a value of 50 shows as 50, a space, then the suffix.
        if (titleView.getText().toString().trim().equalsIgnoreCase(this.activity.getResources().getString(R.string.detail_points_used_status_success))
                ||
            titleView.getText().toString().trim().equalsIgnoreCase(this.activity.getResources().getString(R.string.detail_points_used_status_pending))
                ||
            titleView.getText().toString().trim().equalsIgnoreCase(this.activity.getResources().getString(R.string.detail_points_used_status_processed))) {
            valueView.setText(item.value + " " + this.activity.getResources().getString(R.string.import_points_suffix));
        }

        return convertView;
    }

    @Override
    public final void configurePinnedHeader(View sectionView, int position, int alpha) {
        TextView textView = (TextView) sectionView;
        textView.setText(getSectionTitles()[this.getSectionForPosition(position)]);
        // light grey background and black text, both with the given alpha
        textView.setBackgroundColor(alpha << 24 | 0xc0c0c0);
        // Alpha goes into the top byte: with alpha 128 the background is 0x80C0C0C0 and the text
        // colour is 0x80000000.
        textView.setTextColor(alpha << 24 | 0 << 16 | 0 << 8 | 0);
    }

    @Override
    protected final void bindSectionHeader(View sectionView, int position, boolean visible) {
        // When visible, the popup label shows the title of the section holding the position;
        // otherwise GONE takes it out of layout.
        if (visible) {
            sectionView.findViewById(R.id.tv_detailed_point_popup).setVisibility(View.VISIBLE);
            ((TextView) sectionView.findViewById(R.id.tv_detailed_point_popup)).setText(this.getSectionTitles()[this.getSectionForPosition(position)]);
        } else {
            sectionView.findViewById(R.id.tv_detailed_point_popup).setVisibility(View.GONE);
        }
    }

    @Override
    public final int getCount() {
      // The row count is the sum of all section sizes, so empty sections add no rows.
      int total = 0;
      for (int i = 0; i < sections.size(); ++i) {
         total += sections.get(i).second.size();
      }
      return total;
    }

    @Override
    public final Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final int getPositionForSection(int section) {
        // Out-of-range sections are clamped: -1 becomes 0, and with two sections 5 becomes 1,
        // whose start with sizes 2 and 3 is 2. With no sections the loop never runs and 0 is
        // returned.
        section = (section < 0) ? 0 : section;
        section = (section >= sections.size()) ? sections.size() - 1 : section;

        int offset = 0;
        for (int i = 0; i < sections.size(); ++i) {
            if (section == i) {
                return offset;
            }
            offset += sections.get(i).second.size();
        }
        return 0;
    }

    @Override
    public final int getSectionForPosition(int position) {
        // Same walk as getItemAt, but it returns the section index, or -1 when the position lies
        // outside every section.
        int offset = 0;
        for (int i = 0; i < sections.size(); ++i) {
            if (position >= offset && position < offset + sections.get(i).second.size()) {
                return i;
            }
            offset += sections.get(i).second.size();
        }

        return -1;
    }

    @Override
    public final Object[] getSections() {
        return getSectionTitles();
    }
}
