package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import vn.elvefen.gongyi_member.view.RoundedImageView;

/**
 * Caches the child views of one list row.
 */
final class DoctorViewHolder2 {
    RoundedImageView avatarView;
    TextView detailView;
    ImageView iconView;
    TextView nameView;
    final DoctorListAdapter2 adapter;

    private DoctorViewHolder2(DoctorListAdapter2 adapter) {
        this.adapter = adapter;
    }

    /**
     * The byte argument only selects this package-visible constructor; its value is ignored.
     */
    DoctorViewHolder2(DoctorListAdapter2 adapter, byte unused) {
        this(adapter);
    }
}
