/*
 * Holds the four views of one cell_doctor row, plus the adapter, for LifecareListAdapter; the
 * constructor that takes a byte just forwards to the private one.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import vn.elvefen.gongyi_member.view.RoundedImageView;

final class LifecareViewHolder {
    RoundedImageView avatarView;
    TextView detailView;
    ImageView iconView;
    TextView nameView;
    final LifecareListAdapter adapter;

    private LifecareViewHolder(LifecareListAdapter adapter) {
        this.adapter = adapter;
    }

    LifecareViewHolder(LifecareListAdapter adapter, byte unused) {
        this(adapter);
    }
}
