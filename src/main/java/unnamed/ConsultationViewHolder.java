/*
 * Caches the five views of one consultation row. The constructor looks them up once and stores
 * itself as the view's tag, which is how ConsultationDetailAdapter.getView finds it again when the
 * row is recycled.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ConsultationViewHolder {

    final ConsultationDetailAdapter owner;

    TextView titleView;

    TextView subtitleView;

    TextView timeView;

    ImageView iconView;

    LinearLayout container;

    public ConsultationViewHolder(ConsultationDetailAdapter adapter, View view) {
        owner = adapter;
        titleView = (TextView) view.findViewById(R.id.chua_noi_dung);
        subtitleView = (TextView) view.findViewById(R.id.chua_nguoi_tao);
        timeView = (TextView) view.findViewById(R.id.chua_thoi_gian);
        iconView = (ImageView) view.findViewById(R.id.chua_hinh);
        container = (LinearLayout) view.findViewById(R.id.chua_chua);
        // Without this tag, getTag() would return null on reuse and binding would fail.
        view.setTag(this);
    }
}
