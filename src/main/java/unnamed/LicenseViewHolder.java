/*
 * Looks up a license row's image and description views once and stores itself as the row's tag,
 * where LicenseAdapter.getView finds it for recycled rows.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class LicenseViewHolder {

    final LicenseAdapter adapter;

    ImageView imageView;

    TextView nameView;

    public LicenseViewHolder(LicenseAdapter adapter, View view) {
        this.adapter = adapter;
        imageView = (ImageView) view.findViewById(R.id.dl_image);
        nameView = (TextView) view.findViewById(R.id.dl_desc);
        view.setTag(this);
    }
}
