/*
 * An adapter for the doctor list that inflates rows from item_doctor_list and reuses them through
 * a ViewHolder kept in the view tag. It fills each row's title, description and image from its
 * DoctorItem, loading the image through Glide into a NetworkImageView after setting a default
 * image. After binding, it attaches an ItemMaxLinesLayoutListener that caps the subtitle's lines.
 * It also stores the DoctorItem under a keyed tag, where DoctorItemClickListener reads it.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.bumptech.glide.Glide;

import java.util.List;

import vn.elvefen.gongyi_member.activity.HeathyTubeDoctorActivity;

public final class DoctorListAdapter extends BaseAdapter {

    final HeathyTubeDoctorActivity activity;
    private List<DoctorItem> items = null;

    public DoctorListAdapter(HeathyTubeDoctorActivity activity,
            List<DoctorItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so rows can't be told apart by id.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder(activity, (byte) 0);
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_doctor_list, null);
            holder.titleView = (TextView) convertView
                    .findViewById(R.id.item_doctor_title);
            holder.subtitleView = (TextView) convertView
                    .findViewById(R.id.item_doctor_subtitle);
            holder.imageView = (ImageView) convertView
                    .findViewById(R.id.item_doctor_image);
            // The plain tag holds the holder for reuse, while the keyed tag set below holds the
            // current item, so both live on one view.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The list is read here without the null check used in getCount. The list view only asks
        // for positions below getCount, so a null list never reaches this line.
        DoctorItem doctor = items.get(position);

        holder.titleView.setText(doctor.title);
        holder.subtitleView.setText(doctor.description);

        // limit the subtitle to the lines that fit its height
        holder.subtitleView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ItemMaxLinesLayoutListener(this, holder));

        // The cast requires item_doctor_image to be a NetworkImageView in the row layout.
        NetworkImageView iv = (NetworkImageView)holder.imageView;
        iv.setDefaultImageResId(R.drawable.img_doctor_list_iv);
        Glide.with(activity).load(doctor.imageUrl).into(iv);

        convertView.setTag(R.id.healthy_doctor_list, doctor);
        return convertView;
    }
}
