/*
 * Shows a list of DoctorLicense entries, each row with the license name and an image fetched by
 * Glide. The same list is handed to ArrayAdapter and kept in a field, and the count and rows are
 * read from the field. getView reuses rows through the tag set by LicenseViewHolder. It starts one
 * image load per bind into a LicenseImageTarget, which fills the image view or a placeholder.
 */
package unnamed;

import vn.elvefen.gongyi_member.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import vn.elvefen.gongyi_member.object.DoctorLicense;

public final class LicenseAdapter extends ArrayAdapter<DoctorLicense> {
    public static String logTag = "DoctorLicenseAdapter";

    private LayoutInflater inflater;

    private Context context;

    private ArrayList<DoctorLicense> licenses;

    public LicenseAdapter(Context context, ArrayList<DoctorLicense> licenses) {
        super(context, R.layout.item_license, licenses);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.licenses = licenses;
    }


    @Override
    public final int getCount() {
        new StringBuilder("lstLicenses.size: ").append(licenses.size());
        return licenses.size();
    }

    /**
     * The id is the license's own id, not its position, so it follows the item when the list is
     * reordered.
     */
    public final long getItemId(int position) {
        return licenses.get(position).id;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        LicenseViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_license, null);
            holder = new LicenseViewHolder(this, convertView);
        } else {
            holder = (LicenseViewHolder) convertView.getTag();
        }
        DoctorLicense item = licenses.get(position);

        holder.nameView.setText(item.name);
        new StringBuilder("LICENSE IMAGE: ").append(item.imageUrl);
        // asBitmap is required because LicenseImageTarget casts the loaded resource to Bitmap.
        Glide.with(context).load(item.imageUrl).asBitmap().into(new LicenseImageTarget(this, holder));

        return convertView;
    }
}
